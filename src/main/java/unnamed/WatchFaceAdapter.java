/*
 * Adapter for a list of device media items. Each row shows a title (the display name, or the key
 * when the name is empty), a circular image loaded with Glide from a URL built from the item's
 * media path, and bold teal or regular dark grey text. The styling follows each item's isSelected
 * flag. selectedMap keeps a separate true/false per position that selectPosition updates, and
 * getView does not read it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class WatchFaceAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The empty list here is replaced by the one the constructor is given.
     */
    public ArrayList<DeviceMediaEntity> items = new ArrayList<>();
    public final HashMap<Integer, Boolean> selectedMap;


    /**
     * Marks one position true and every other key from 0 to size minus 1 false; with three
     * entries, selectPosition(1) leaves {0:false, 1:true, 2:false}.
     */
    public final void selectPosition(int position) {
        this.selectedMap.put(Integer.valueOf(position), Boolean.valueOf(true));
        for (int i = 0; i < this.selectedMap.size(); i++) {
            if (i != position) {
                this.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
            }
        }
    }

    public WatchFaceAdapter(Context context, ArrayList<DeviceMediaEntity> items) {
        this.context = context;
        this.items = items;
        // One false entry is made for each item present when the adapter is built.
        this.selectedMap = new HashMap<>();
        for (int i = 0; i < this.items.size(); i++) {
            this.selectedMap.put(Integer.valueOf(i), false);
        }
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * The id is just the position, so it does not stay with an item when the list changes.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        Context context = this.context;
        // A row is inflated only when there is no recycled view; it is inflated without a parent
        // and not attached.
        if (view == null) {
            View inflated = LayoutInflater.from(context).inflate(R.layout.layout_watch_face_item, null, false);
            // id of the first child view that could not be found
            int missingId = R.id.ivWatchFaceItem;
            // Each lookup sets missingId before the next one runs, so when a lookup returns null,
            // missingId names the view that was missing.
            ImageView image = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivWatchFaceItem);
            if (image != null) {
                missingId = R.id.ivWatchFaceItemContainer;
                RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(inflated, R.id.ivWatchFaceItemContainer);
                if (container != null) {
                    // The cast assumes the layout's root is a LinearLayout, and that root becomes
                    // the returned row.
                    LinearLayout root = (LinearLayout) inflated;
                    missingId = R.id.tvWatchFaceItem;
                    TextView title = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvWatchFaceItem);
                    if (title != null) {
                        viewHolder = new ViewHolder();
                        viewHolder.title = title;
                        viewHolder.image = image;
                        viewHolder.container = container;
                        // The holder is stored in the tag so that recycled rows reuse it without
                        // repeating the lookups.
                        root.setTag(viewHolder);
                        view = root;
                    }
                }
            }
            // A null holder means one child lookup failed, and the exception names that resource.
            if (viewHolder == null) {
                String resourceName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // TextUtils.isEmpty treats null as empty, so both a null and a blank display name fall
        // back to the key.
        if (TextUtils.isEmpty(this.items.get(i).getDisplayName())) {
            viewHolder.title.setText(this.items.get(i).getKey());
        } else {
            viewHolder.title.setText(this.items.get(i).getDisplayName());
        }
        // The media path is appended to a fixed prefix; by string concatenation a null path
        // becomes the text "null".
        String url = "https://media.example/" + this.items.get(i).getMediaUrl();
        Logger2.debug("url = " + url);
        // 120 dp is converted to pixels, and that value is used as both the width and the height
        // override.
        int size = DimensionUtils.dpToPx(120.0f);
        // The size override, centre crop and circle crop options are applied to the request in
        // that order before it loads into the row image.
        RequestBuilder<Drawable> request = Glide.with(context).load(Uri.parse(url)).apply(new RequestOptions().override(size, size))
                .apply(new RequestOptions().centerCrop());
        CircleCrop transformation = new CircleCrop();
        request.apply(new RequestOptions().transform(transformation)).into(viewHolder.image);
        // A selected item has its id overwritten with its position and is written back to the same
        // slot, its container is marked selected and its title is set bold in teal.
        if (this.items.get(i).isSelected()) {
            DeviceMediaEntity deviceMediaEntity = this.items.get(i);
            deviceMediaEntity.setId(i);
            this.items.set(i, deviceMediaEntity);
            viewHolder.container.setSelected(true);
            // The typeface name comes from a string resource and is loaded through TypefaceCache.
            viewHolder.title.setTypeface(TypefaceCache.loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Bold)));
            viewHolder.title.setTextColor(ContextCompat.getColor(context, ColorResources.gizmoTeal));
        } else {
            viewHolder.container.setSelected(false);
            viewHolder.title.setTypeface(TypefaceCache.loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Regular)));
            viewHolder.title.setTextColor(ContextCompat.getColor(context, ColorResources.gizmoDarkGrey));
        }
        return view;
    }

    /**
     * Caches a row's title, image and container so a recycled row needs no further lookups.
     */
    public static final class ViewHolder {
        public TextView title;
        public ImageView image;
        public RelativeLayout container;
    }
}

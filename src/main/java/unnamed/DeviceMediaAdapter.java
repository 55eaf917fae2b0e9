/*
 * Backs a list or grid of device media items, showing each as a circular thumbnail with a caption.
 * getView reuses rows through a ViewHolder kept in the view tag. It styles each row from the
 * entity's own isSelected flag, while selectPosition records a single selection in
 * selectionStates.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeviceMediaAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<DeviceMediaEntity> mediaItems;
    /**
     * Position to selected flag, seeded with false for every item present at construction.
     */
    public final HashMap<Integer, Boolean> selectionStates;

    public static final class ViewHolder {
        public TextView title;
        public ImageView thumbnail;
    }

    public DeviceMediaAdapter(Context context, ArrayList<DeviceMediaEntity> arrayList) {
        new ArrayList();
        this.context = context;
        this.mediaItems = arrayList;
        this.selectionStates = new HashMap<>();
        for (int i = 0; i < this.mediaItems.size(); i++) {
            this.selectionStates.put(Integer.valueOf(i), Boolean.FALSE);
        }
    }

    /**
     * Sets position i to true, then every other index below the map's size to false. For three
     * items, selectPosition(1) leaves {0:false, 1:true, 2:false}.
     */
    public final void selectPosition(int i) {
        this.selectionStates.put(Integer.valueOf(i), Boolean.TRUE);
        for (int i2 = 0; i2 < this.selectionStates.size(); i2++) {
            if (i2 != i) {
                this.selectionStates.put(Integer.valueOf(i2), Boolean.FALSE);
            }
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.mediaItems.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.mediaItems.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position itself serves as the id, so ids are stable only while the list order is.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_gv_watch_face, null, false);
            // Tracks which view id was being looked up, so the exception below names the first
            // child that is missing.
            int missingId = R.id.ivWatchFaceItem;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivWatchFaceItem);
            LinearLayout root = null;
            TextView title = null;
            if (thumbnail != null) {
                root = (LinearLayout) itemView;
                missingId = R.id.tvWatchFaceItem;
                title = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvWatchFaceItem);
            }
            // A null title covers both cases: the thumbnail was missing, or the caption was.
            if (title == null) {
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            viewHolder = new ViewHolder();
            viewHolder.title = title;
            viewHolder.thumbnail = thumbnail;
            // The holder is stored on the row so a recycled view skips inflation and lookups.
            root.setTag(viewHolder);
            view = root;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Falls back to the item's key when the display name is null or empty.
        if (TextUtils.isEmpty(this.mediaItems.get(i).getDisplayName())) {
            viewHolder.title.setText(this.mediaItems.get(i).getKey());
        } else {
            viewHolder.title.setText(this.mediaItems.get(i).getDisplayName());
        }
        // The image address is a fixed base plus the item's media path.
        String watchFaceUrl = "https://watchfaces.example/" + this.mediaItems.get(i).getMediaUrl();
        Logger2.log("url = " + watchFaceUrl);
        // Requests a 120dp square image, then center-crops and circle-crops it into the thumbnail.
        int size = (int) MessageUtils.dpToPx(120.0f);
        Context context = this.context;
        Glide.with(context).load(Uri.parse(watchFaceUrl)).apply(new RequestOptions().override(size, size)).apply(new RequestOptions().centerCrop()).apply(new RequestOptions().circleCrop()).into(viewHolder.thumbnail);
        if (this.mediaItems.get(i).isSelected()) {
            DeviceMediaEntity deviceMediaEntity = this.mediaItems.get(i);
            // A selected item has its position written into its id, and the entity is put back at
            // the same index.
            deviceMediaEntity.setId(i);
            this.mediaItems.set(i, deviceMediaEntity);
            viewHolder.thumbnail.setSelected(true);
            viewHolder.title.setTypeface(TypefaceCache.loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Bold)));
            viewHolder.title.setTextColor(ContextCompat.getColor(context, ColorResources.gizmoTeal));
        } else {
            viewHolder.thumbnail.setSelected(false);
            viewHolder.title.setTypeface(TypefaceCache.loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Regular)));
            viewHolder.title.setTextColor(ContextCompat.getColor(context, ColorResources.gizmoDarkGrey));
        }
        return view;
    }
}

/*
 * Shows a list of DeviceMediaEntity themes as RecyclerView items, each with a title and a round
 * thumbnail loaded through Glide. onCreateViewHolder inflates a full-width item and wraps it in
 * ThemeViewHolder, and onBindViewHolder fills it from mediaItems and styles it by the entity's
 * selected flag. mediaItems has to be assigned before the RecyclerView asks for the item count.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmopal.R;

import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public List<DeviceMediaEntity> mediaItems;

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView thumbnailView;
        public final ThemeAdapter adapter = ThemeAdapter.this;

        public ThemeViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvThemeItem);
            this.thumbnailView = (ImageView) view.findViewById(R.id.ivThemeItem);
            TextView hintView = (TextView) view.findViewById(android.R.id.hint);

            // Clicks on the whole item are routed through a ClickDispatcher that holds this
            // holder.
            view.setOnClickListener(new ClickDispatcher(this, 20));
        }
    }

    public ThemeLoader themeLoader;

    @Override
    public final int getItemCount() {
        return this.mediaItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        DeviceMediaEntity mediaEntity = mediaItems.get(position);
        View itemView = themeViewHolder.itemView;
        ImageView thumbnail = themeViewHolder.thumbnailView;
        TextView titleView = themeViewHolder.titleView;
        Context context = itemView.getContext();
        String title = mediaEntity.getKey();
        DeviceMediaEntity entity = mediaEntity;
        // The key is the fallback title; a non-empty display name replaces it.
        if (!TextUtils.isEmpty(entity.getDisplayName())) {
            title = mediaEntity.getDisplayName();
        }

        titleView.setText(title);
        // The media URL from the entity is appended to a fixed base address and logged before
        // loading.
        String url = "https://media.example/" + mediaEntity.getMediaUrl();
        Logger2.logMessage("theme url = " + url);

        int ImageWidth = DimensionUtils.dpToPx(120.0F);
        // The image is requested at 120 dp square, then center-cropped and circle-cropped into the
        // thumbnail.
        Glide.with(context).load(Uri.parse(url))
                .apply(new RequestOptions().override(ImageWidth, ImageWidth))
                .apply(new RequestOptions().centerCrop())
                .apply(new RequestOptions().circleCrop())
                .into(thumbnail);

        // Both branches set the selected state, typeface and color, so a recycled holder never
        // keeps the previous item's styling.
        if (mediaEntity.isSelected()) {
            // A selected entity gets its list position as its id and is written back to the same
            // slot.
            mediaEntity.setId(position);
            mediaItems.set(position, mediaEntity);
            thumbnail.setSelected(true);
            titleView.setTypeface(TypefaceCache.loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Bold)));
            titleView.setTextColor(ContextCompat.getColor(context, ColorResources.gizmoTeal));
        } else {
            thumbnail.setSelected(false);
            titleView.setTypeface(TypefaceCache.loadTypeface(context, context.getString(StringIds.Neue_Haas_Grotesk_TX_Regular)));
            titleView.setTextColor(ContextCompat.getColor(context, ColorResources.gizmoDarkGrey));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.layout_gv_theme, parent, false);
        // Inflation does not attach to parent; these params make each item match the parent's
        // width and wrap its own height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ThemeViewHolder(view);
    }
}

/*
 * Binds each theme entity in items to a row holding its title and a circle-cropped thumbnail
 * loaded with Glide. Which row looks chosen is decided at bind time from selectedTag, falling back
 * to themePosition. Changing either field therefore shows only once the affected rows are rebound.
 * Each bound row gets its own MediaClickListener holding this adapter and that row's position.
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

/**
 * The watch-face screen's theme row: one entry per theme, the chosen one marked. A tap
 * (MediaClickListener) makes that theme the selected one and shows its faces in the grid.
 */
public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Positions in themePosition, selectedTag and the click listeners index into this list, so it
     * must not be reordered without rebinding.
     */
    public final List<DeviceMediaEntity> items;
    public final WatchFaceFragment watchFaceFragment;
    /** Position of the saved theme, marked until a row is tapped. */
    public int themePosition = -1;
    /** Position of the tapped row, -1 until one is tapped. */
    public int selectedTag = -1;
    public DeviceMediaEntity selectedMedia;

    public MediaAdapter(List<DeviceMediaEntity> items, WatchFaceFragment watchFaceFragment) {
        this.items = items;
        this.watchFaceFragment = watchFaceFragment;
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView thumbnailView;

        public MediaViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvThemeItem);
            this.thumbnailView = view.findViewById(R.id.ivThemeItem);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.layout_gv_theme, parent, false);
        // Replaces the layout params from inflation so each entry is only as large as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MediaViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        DeviceMediaEntity mediaEntity = this.items.get(position);
        Context context = holder.itemView.getContext();
        // A null or empty display name falls back to the entity's key.
        mediaViewHolder.titleView.setText(TextUtils.isEmpty(mediaEntity.getDisplayName()) ? mediaEntity.getKey() : mediaEntity.getDisplayName());
        String url = "https://media.example/" + mediaEntity.getMediaUrl();
        // The thumbnail is decoded at a 120dp square, then centre-cropped and circle-cropped.
        int size = DimensionUtils.dpToPx(120.0F);
        Glide.with(context).load(Uri.parse(url))
                .apply(new RequestOptions().override(size, size))
                .apply(new RequestOptions().centerCrop())
                .apply(new RequestOptions().circleCrop())
                .into(mediaViewHolder.thumbnailView);
        // The tag carries the row's position to MediaClickListener.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new MediaClickListener(this, position));
        // A tapped row overrides the saved theme. With selectedTag -1 and themePosition 2, row 2
        // is marked. After row 4 is tapped, selectedTag is 4 and only row 4 is marked.
        boolean selected = position == (this.selectedTag >= 0 ? this.selectedTag : this.themePosition);
        mediaViewHolder.thumbnailView.setSelected(selected);
        // The selected row's title switches to the bold typeface and the teal colour; every other
        // row gets regular and dark grey, so recycled views never keep a stale highlight.
        mediaViewHolder.titleView.setTypeface(TypefaceCache.loadTypeface(context, context.getString(selected ? StringIds.Neue_Haas_Grotesk_TX_Bold : StringIds.Neue_Haas_Grotesk_TX_Regular)));
        mediaViewHolder.titleView.setTextColor(ContextCompat.getColor(context, selected ? ColorResources.gizmoTeal : ColorResources.gizmoDarkGrey));
    }
}

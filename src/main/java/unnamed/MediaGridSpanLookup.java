package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;

/**
 * Items of view type 1 take a single column unless grouped by year; all others take the full row.
 */
public final class MediaGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final MediaGalleryActivity activity;

    public MediaGridSpanLookup(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        MediaGalleryAdapter adapter = activity.galleryAdapter;
        // Returning 3 assumes a span count of 3, so these items fill the row; in year grouping
        // every item does.
        if (adapter.granularity == DateUnit.Year || adapter.getItemViewType(position) != 1) {
            return 3;
        }
        return 1;
    }
}

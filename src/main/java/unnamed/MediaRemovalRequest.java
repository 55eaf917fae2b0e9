package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The media files picked in the gallery (or the one shown in the carousel) for deleting or sharing,
 * with the wearer they belong to: wearer id, wearer name (displayName, for the confirmation texts)
 * and device id (tag).
 */
public final class MediaRemovalRequest {
    public final String wearerId;
    public final String displayName;
    public final Object tag;
    @NonNull
    public final List<? extends MediaGalleryItem> items;

    public MediaRemovalRequest(String wearerId, String displayName, Object tag, @NonNull List<? extends MediaGalleryItem> items) {
        this.wearerId = wearerId;
        this.displayName = displayName;
        this.tag = tag;
        this.items = items;
    }

    public final boolean hasItems() {
        return !items.isEmpty();
    }

    /** Something to share: at least one file. */
    public final boolean hasContent() {
        return hasItems();
    }

    /** Enough to ask the backend for a deletion: the wearer and at least one file. */
    public final boolean isComplete() {
        return wearerId != null && hasItems();
    }

    public final long[] getMediaIds() {
        long[] ids = new long[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).mediaId;
        }
        return ids;
    }

    @NonNull
    @Override
    public final String toString() {
        return "MediaRemovalRequest{wearerId=" + wearerId + ", items=" + items.size() + '}';
    }
}

package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * One page of the media gallery: the request it answers, its entries (media and "load more"
 * markers) and the entry to scroll to, if any.
 */
public final class MediaSelection {
    public MediaRequester requester;
    public ArrayList<BaseMediaItem> items;
    @Nullable
    public BaseMediaItem focusedItem;

    public MediaSelection() {
    }

    public MediaSelection(MediaRequester requester, int capacity) {
        this.requester = requester;
        this.items = new ArrayList<>(capacity);
    }

    public final boolean hasItems() {
        return items != null && !items.isEmpty();
    }
}

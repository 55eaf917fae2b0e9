/*
 * Predicate built from a Serializable payload and a kind. The switch has only a default branch, so
 * every kind compares a Long payload with a media item's mediaId.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.function.Predicate;

public final class ThrowableMatcher implements Predicate {
    public final int kind;
    public final Serializable payload;

    public ThrowableMatcher(Serializable serializable, int i) {
        this.kind = i;
        this.payload = serializable;
    }

    /**
     * Compares a Long payload with an item's mediaId.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Object num;
        switch (this.kind) {
            default:
                // The payload must be a Long or null, or this cast throws ClassCastException.
                Long l = (Long) this.payload;
                BaseMediaItem baseMediaItem = (BaseMediaItem) obj;
                if (baseMediaItem instanceof MediaGalleryItem) {
                    num = ((MediaGalleryItem) baseMediaItem).mediaId;
                } else {
                    // Items that are not MediaGalleryItem are compared with Integer 0, which never
                    // equals a Long or null, so they never match.
                    num = 0;
                }
                return Objects.equals(l, num);
        }
    }
}

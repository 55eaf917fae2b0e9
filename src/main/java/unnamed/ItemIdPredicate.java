/*
 * Matches media items whose id equals localeId.
 */
package unnamed;

import java.util.function.Predicate;

public final class ItemIdPredicate implements Predicate {

    public final long localeId;

    public ItemIdPredicate(long localeId) {
        this.localeId = localeId;
    }

    @Override
    public final boolean test(Object o) {
        BaseMediaItem item = (BaseMediaItem) o;
        long id = item instanceof MediaGalleryItem ? ((MediaGalleryItem) item).mediaId.longValue() : 0L;
        // An unsigned comparison returning 0 means the same 64 bits, so this is plain equality; an
        // item that is not a MediaGalleryItem counts as id 0, so localeId 0 matches it.
        return Long.compareUnsigned(localeId, id) == 0;
    }
}

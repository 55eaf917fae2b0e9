/*
 * Matches input whose mediaId equals the mediaId of the MediaGalleryItem held in state. The switch
 * has only a default branch, so every field value takes the same path.
 */
package unnamed;

import java.util.function.Predicate;

/**
 * Compares the mediaIds of state and the input.
 */
public final class DispatchPredicate implements Predicate {
    /**
     * Every value of field leads to the same comparison.
     */
    public final int field;
    public final Object state;

    public DispatchPredicate(final Object object, final int field) {
        this.field = field;
        this.state = object;
    }

    @Override
    public final boolean test(final Object object) {
        switch (field) {
            default: {
                final long l = ((MediaGalleryItem)state).mediaId.longValue();
                long n;
                if (object instanceof MediaGalleryItem) {
                    n = ((MediaGalleryItem)object).mediaId.longValue();
                }
                else {
                    // Input that is not a MediaGalleryItem counts as id 0, so it matches only when
                    // state's id is also 0.
                    n = 0L;
                }
                // An unsigned compare returning 0 is the same as plain equality of the two longs.
                return Long.compareUnsigned(l, n) == 0;
            }
        }
    }
}

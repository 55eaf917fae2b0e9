package unnamed;

import java.util.function.Predicate;

import org.awaitility.core.ConditionFactory;

/**
 * field selects the test. 0 treats state as a Class and the input as a Throwable; any other value
 * compares mediaIds.
 */
public final class DispatchPredicate implements Predicate {
    public final int field;
    public final Object state;

    public DispatchPredicate(final Object object, final int field) {
        this.field = field;
        this.state = object;
    }

    @Override
    public final boolean test(final Object object) {
        switch (field) {
            case 0:
                return ConditionFactory.h((Class)state, (Throwable)object);
            default: {
                final long l = ((MediaGalleryItem)state).mediaId.longValue();
                long n;
                if (object instanceof MediaGalleryItem) {
                    n = ((MediaGalleryItem)object).mediaId.longValue();
                }
                else {
                    n = 0L;
                }
                return Long.compareUnsigned(l, n) == 0;
            }
        }
    }
}

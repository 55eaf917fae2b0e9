package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Base for AtomicInteger-backed queue types on which offer is not supported
public abstract class NonOfferableAtomicCounter extends AtomicInteger implements IndexMapper {
    /**
     * Final, so no subclass can make offer succeed; it always throws.
     */
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

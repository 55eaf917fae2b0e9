/*
 * Iterates read-only over the key set of the bundle held by a PurchaseEventParams, and returns
 * each key cast to String.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final Iterator keys;

    public KeyIterator(PurchaseEventParams purchaseEventParams) {
        this.keys = purchaseEventParams.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        // A key that is not a String makes this cast throw ClassCastException.
        return (String) this.keys.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so the bundle's keys cannot be changed through this iterator.
        throw new UnsupportedOperationException("Remove not supported");
    }
}

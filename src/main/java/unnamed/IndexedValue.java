/*
 * Pairs a ConnectionError, checked by Preconditions2.checkNotNull, with an int index.
 */
package unnamed;

public final class IndexedValue {

    public final ConnectionError value;
    public final int index;

    public IndexedValue(ConnectionError obj, int i) {
        Preconditions2.checkNotNull(obj);
        this.value = obj;
        this.index = i;
    }
}

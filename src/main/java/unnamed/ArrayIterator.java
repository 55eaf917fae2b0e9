/*
 * Walks any Java array, primitive arrays included, through reflection, returning each element as
 * an Object (primitives boxed) in index order; removal is refused.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ArrayIterator implements Iterator<Object> {
    public final Object array;
    public int index = 0;

    public ArrayIterator(Object array) {
        // A non-array is rejected at once; a null argument fails earlier with NullPointerException
        // from getClass.
        if (array.getClass().isArray()) {
            this.array = array;
            return;
        }
        throw new IllegalArgumentException("not an array");
    }

    public boolean hasNext() {
        return this.index < Array.getLength(this.array);
    }

    /**
     * There is no hasNext check here, so calling it past the end makes Array.get throw
     * ArrayIndexOutOfBoundsException.
     */
    public Object next() {
        int i = this.index;
        this.index = i + 1;
        return Array.get(this.array, i);
    }

    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}

/*
 * Static helpers for byte arrays that accept null, plus a read-only iterator that walks an object
 * array in index order.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayUtils {
    public static byte[] copy(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            // The clone is a new array, so later writes to the copy do not touch the input.
            return bytes.clone();
        }
    }

    /**
     * Returns 0 for null; otherwise it seeds with length + 1 and folds the bytes from last to
     * first.
     */
    public static int hash(byte[] bytes) {
        if (bytes == null) {
            return 0;
        } else {
            int result = bytes.length + 1;
            for (int i = bytes.length - 1; i >= 0; i--) {
                byte cur = bytes[i];
                // Multiplication binds before XOR. Example: for {1} the seed is 2, then 257 * 2 =
                // 514 and 514 ^ 1 = 515.
                result = 257 * result ^ cur;
            }

            return result;
        }
    }

    public static final class ArrayIterator<T> implements Iterator<T> {

        public final T[] array;
        public int index = 0;

        public ArrayIterator(T[] array) {
            this.array = array;
        }
        @Override
        public final boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public final T next() {
            // Running past the end throws instead of reading out of bounds; hasNext turns false at
            // the same index.
            if (this.index == this.array.length) {
                throw new NoSuchElementException("Out of elements: " + this.index);
            } else {
                return this.array[this.index++];
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Cannot remove element from an Array.");
        }
    }
}

/*
 * A CBOR array item that keeps its elements in insertion order. Equality and hashing combine the
 * base item's state with the element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ArrayValue extends ChunkableItem {
    public final ArrayList<CborItem> values = new ArrayList<>();

    public ArrayValue() {
        super(MajorType.ARRAY);
    }

    public final void add(CborItem cborItem) {
        this.values.add(cborItem);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayValue)) {
            return false;
        }
        ArrayValue arrayValue = (ArrayValue) obj;
        return super.equals(obj) && this.values.equals(arrayValue.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() ^ super.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        if (chunked) {
            sb.append("_ ");
        }
        // Arrays.toString yields "[a, b]", and substring(1) drops its opening bracket. The
        // builder's own "[" and the "_ " marker then lead the text, so a chunked array of 1 and 2
        // prints "[_ 1, 2]".
        sb.append(Arrays.toString(this.values.toArray()).substring(1));
        return sb.toString();
    }
}

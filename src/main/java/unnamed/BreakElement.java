/*
 * CBOR special item that carries a CborMajorType kind, with BREAK as a shared instance; equality
 * and hash combine the superclass's with the kind.
 */
package unnamed;

import java.util.Objects;

public class BreakElement extends CborItem {

    public static final BreakElement BREAK = new BreakElement(CborMajorType.BREAK);

    public final CborMajorType kind;

    public BreakElement(CborMajorType kind) {
        super(CborType.SPECIAL);
        this.kind = Objects.requireNonNull(kind);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BreakElement)) {
            return false;
        }

        BreakElement other = (BreakElement) obj;
        // Both the superclass check and an identical kind are needed, and hashCode mixes the same
        // two parts so equal elements hash alike.
        return super.equals(obj) && kind == other.kind;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Objects.hashCode(kind);
    }

    @Override
    public String toString() {
        return kind.name();
    }

}

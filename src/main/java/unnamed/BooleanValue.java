/*
 * Represents an ASN.1 BOOLEAN value. Any nonzero byte counts as true, and equality and hashing
 * compare only that truth value. Encoding writes the stored byte unchanged.
 */
package unnamed;

import java.io.IOException;

public final class BooleanValue extends Asn1Object {
    public static final BooleanValue FALSE = new BooleanValue((byte) 0);
    /**
     * A byte of -1 is 0xFF, the content byte that DER uses for TRUE.
     */
    public static final BooleanValue TRUE = new BooleanValue((byte) -1);
    public final byte value;

    public BooleanValue(byte v) {
        this.value = v;
    }

    @Override
    public final boolean asn1Equals(Asn1Object other) {
        if (!(other instanceof BooleanValue)) {
            return false;
        }
        return isTrue() == ((BooleanValue) other).isTrue();
    }

    @Override
    public final int hashCode() {
        return isTrue() ? 1 : 0;
    }

    @Override
    public final void encode(DerEncoder out, boolean withTag) throws IOException {
        // Tag 1 is the universal BOOLEAN tag. The length is 1 whatever byte is stored.
        if (withTag) out.writeByte(1);
        out.writeLength(1);
        out.writeByte(value);
    }

    @Override
    public final int encodedLength() {
        return 3;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final Asn1Object toCanonical() {
        // Maps any nonzero byte, such as 0x01, to TRUE, so that its encoding becomes 0xFF.
        return isTrue() ? TRUE : FALSE;
    }

    public final boolean isTrue() {
        return value != 0;
    }

    @Override
    public final String toString() {
        return isTrue() ? "TRUE" : "FALSE";
    }
}

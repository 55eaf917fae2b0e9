/*
 * Represents an ASN.1 ENUMERATED value held as its content bytes. The constructor rejects
 * malformed or negative encodings, and equality and hashing both use those bytes. The value is
 * written with tag 10.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class EnumeratedValue extends Asn1Object {
    public static final EnumeratedValue[] CACHE = new EnumeratedValue[12];
    public final byte[] bytes;

    public EnumeratedValue(byte[] bArr) {
        if (IntegerEncoding.isMalformed(bArr)) {
            throw new IllegalArgumentException("malformed enumerated");
        }
        // In two's-complement content the top bit of the first byte is the sign, so a first byte
        // of 0x80 or higher means a negative value.
        if ((bArr[0] & 128) != 0) {
            throw new IllegalArgumentException("enumerated must be non-negative");
        }
        this.bytes = ArrayUtils.copy(bArr);
        int length = bArr.length - 1;
        for (int i = 0; i < length && bArr[i] == (bArr[i + 1] >> 7); i++) {
        }
    }

    @Override
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof EnumeratedValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((EnumeratedValue) asn1Object).bytes);
    }

    @Override
    public final void encode(DerEncoder derEncoder, boolean z) throws IOException {
        derEncoder.writeTaggedBytes(10, this.bytes, z);
    }

    @Override
    public final int encodedLength() {
        // The total is one tag byte, plus the size of the length field, plus the content. For
        // example, 3 content bytes with a one-byte length size give 1 + 1 + 3 = 5.
        return ProtoSizes.lengthSize(this.bytes.length) + 1 + this.bytes.length;
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hash(this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }
}

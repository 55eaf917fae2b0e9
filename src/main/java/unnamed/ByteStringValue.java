/*
 * Holds raw bytes as an ASN.1 text value. The String constructor, getString and toString convert
 * through Utf8Util. Equality and hashing go by the byte contents. Encoding writes the bytes as a
 * primitive DER value under tag 19.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue extends Asn1Object implements Asn1TextValue {
    /**
     * The byte[] constructor stores the caller's array without copying it, so later writes to that
     * array show up here.
     */
    public final byte[] bytes;

    public ByteStringValue(String str) {
        this.bytes = Utf8Util.latin1ToBytes(str);
    }

    public ByteStringValue(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public final String getString() {
        return Utf8Util.bytesToLatin1(this.bytes);
    }

    @Override
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof ByteStringValue)) {
            return false;
        }
        // Only another ByteStringValue can match, and the contents are compared rather than the
        // array references.
        return Arrays.equals(this.bytes, ((ByteStringValue) asn1Object).bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hash(this.bytes);
    }

    // Tag 19 is the ASN.1 PrintableString tag.
    @Override
    public final void encode(DerEncoder derEncoder, boolean z) throws IOException {
        derEncoder.writeTaggedBytes(19, this.bytes, z);
    }

    @Override
    public final int encodedLength() {
        byte[] bArr = this.bytes;
        // The count is one tag byte, then the length field, then the contents.
        return DerLengthUtil.lengthOfLength(bArr.length) + 1 + bArr.length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return Utf8Util.bytesToLatin1(this.bytes);
    }
}

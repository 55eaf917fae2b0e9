/*
 * An ASN.1 string value that holds raw bytes, compares and hashes by byte content, and DER-encodes
 * them as a primitive element with tag 20.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue2 extends Asn1Object implements StringValue {
    public byte[] bytes;

    @Override
    public final String getString() {
        // The text comes from passing the stored bytes through Utf8Util.bytesToLatin1; no copy of
        // the array is kept here.
        return Utf8Util.bytesToLatin1(bytes);
    }

    @Override
    public final boolean asn1Equals(Asn1Object other) {
        // Only another ByteStringValue2 can match, and then only when its bytes are equal element
        // by element.
        if (!(other instanceof ByteStringValue2)) {
            return false;
        }
        return Arrays.equals(bytes, ((ByteStringValue2) other).bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hash(bytes);
    }

    @Override
    public final void encode(DerEncoder out, boolean in) throws IOException {
        out.writeTaggedBytes(20, bytes, in);
    }

    @Override
    public final int encodedLength() {
        // Tag byte plus length field plus content, so 5 content bytes with a one-byte length field
        // give 1 + 1 + 5 = 7.
        return ProtoSizes.lengthFieldSize(bytes.length) + 1 + bytes.length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return Utf8Util.bytesToLatin1(bytes);
    }
}

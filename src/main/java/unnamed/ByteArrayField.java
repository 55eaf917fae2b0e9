/*
 * A primitive DER element whose content is a raw byte array, written with tag 4; both conversions
 * return this same object.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayField extends ASN1Sequence {
    @Override
    public final void encode(DerEncoder derEncoder, boolean b) throws IOException {
        derEncoder.writeTaggedBytes(4, super.contents, b);
    }

    @Override
    public final int encodedLength() {
        final int length = super.contents.length;
        // The length is one tag byte, then the length field, then the contents; with a one-byte
        // length field, 10 content bytes encode to 12 bytes.
        return length + (ProtoSizes.lengthOfLength(length) + 1);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final Asn1Object toCanonical() {
        return this;
    }

    @Override
    public final Asn1Object toDLObject() {
        return this;
    }

    public ByteArrayField(byte[] contents) {
        super(contents);
    }
}

package unnamed;

import java.io.IOException;

/**
 * Primitive ASN.1 field whose encoding is a one-byte pad-bit count followed by the raw content
 * bytes, optionally preceded by tag 3.
 */
public final class VarBytesField extends Asn1Primitive {
    public VarBytesField(byte[] bytes, int i) {
        super(bytes, i);
    }

    @Override
    public final void encode(DerEncoder derEncoder, boolean withTag) throws IOException {
        byte[] bytes = this.contents;
        byte padByte = (byte) this.padBits;
        // Tag 3 is the BIT STRING tag; the first content octet holds the pad bits.
        if (withTag) {
            derEncoder.writeByte(3);
        } else {
            // Without a tag no byte is written; this call only dereferences the encoder.
            derEncoder.getClass();
        }
        // The length counts the pad octet, so 5 content bytes give a length of 6.
        derEncoder.writeLength(bytes.length + 1);
        derEncoder.writeByte(padByte);
        derEncoder.writeBytes(bytes, 0, bytes.length);
    }

    @Override
    public final int encodedLength() {
        // Example: 5 content bytes give length 6, so the total is the size of the length field for
        // 6, plus one tag byte, plus 6. The tag byte is counted even though encode can skip it.
        int length = this.contents.length + 1;
        return ProtoSizes.lengthSize(length) + 1 + length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    /**
     * The object is returned unchanged, with no conversion.
     */
    @Override
    public final Asn1Object toDLObject() {
        return this;
    }
}

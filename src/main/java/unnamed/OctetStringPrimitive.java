/*
 * Holds the content bytes of an ASN.1 primitive value that is written with tag 28 through
 * DerEncoder. As text, the value appears as a hex dump of its whole encoding. Equality and hashing
 * look only at the content bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class OctetStringPrimitive extends Asn1Object implements StringProvider {
    public static final char[] HEX_DIGITS;
    public final byte[] octets;

    static {
        // Upper-case hex digits, indexed by a nibble value from 0 to 15.
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
                'E', 'F'};
    }

    public OctetStringPrimitive(final byte[] bytes) {
        this.octets = ArrayUtils.copy(bytes);
    }

    @Override
    public final String getString() {
        // The text is a # followed by the hex of the full encoding, including tag and length, not
        // the content alone.
        final StringBuffer sb = new StringBuffer("#");
        byte[] encoded;
        try {
            encoded = this.getEncoded();

        } catch (IOException e) {
            throw new ASN1ParsingException("internal error encoding UniversalString");
        }
        // Each byte gives two digits, high nibble first; for example, 0x1F gives 1 then F. Masking
        // with 0xF after the shift drops the sign bits that a negative byte picks up when it is
        // widened.
        for (int i = 0; i != encoded.length; ++i) {
            sb.append(OctetStringPrimitive.HEX_DIGITS[encoded[i] >>> 4 & 0xF]);
            sb.append(OctetStringPrimitive.HEX_DIGITS[encoded[i] & 0xF]);
        }
        return sb.toString();
    }

    @Override
    public final boolean asn1Equals(final Asn1Object o) {
        return o instanceof OctetStringPrimitive && Arrays.equals(this.octets, ((OctetStringPrimitive)o).octets);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hash(this.octets);
    }

    @Override
    public final void encode(final DerEncoder derEncoder, final boolean b) throws IOException {
        // The tag 28 here and the single tag byte counted in encodedLength have to agree.
        derEncoder.writeTaggedBytes(28, this.octets, b);
    }

    @Override
    public final int encodedLength() {
        // The length is the tag byte plus the length field plus the content. If 5 content bytes
        // need a one-byte length field, the total is 1 + 1 + 5 = 7.
        return ProtoSizes.lengthFieldSize(this.octets.length) + 1 + this.octets.length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return this.getString();
    }
}

package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * equals is final, so subclasses define equality through asn1Equals. Their hashCode must agree
 * with it.
 */
public abstract class Asn1Object extends org.bouncycastle.asn1.a {

    public static Asn1Object fromBytes(
        byte[] encoding) throws IOException {
        Asn1InputStream asn1Stream = new Asn1InputStream(encoding);

        try {
            Asn1Object asn1Object = asn1Stream.readObject();

            // The input must hold exactly one object. Trailing bytes are rejected, not ignored.
            if (asn1Stream.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }

            return asn1Object;
        } catch (ClassCastException e) {
            throw new IOException("cannot recognise object in stream");
        }
    }

    @Override
    public final boolean equals(Object o) {
        // The argument may be any ASN1Encodable, not only an Asn1Object. Identity short-circuits
        // before asn1Equals.
        return (this == o) || (o instanceof ASN1Encodable
            && asn1Equals(((ASN1Encodable) o).c()));
    }

    /**
     * Return true if the passed in ASN1Object represents the same object
     * as this one, false otherwise.
     *
     * @param other return true, if other objects represents the same object.
     * @return true if the objects represent the same object.
     */
    public abstract boolean asn1Equals(Asn1Object other);

    public abstract boolean isConstructed();

    public abstract int encodedLength()
        throws IOException;

    public abstract void encode(DerEncoder out, boolean withTag)
        throws IOException;

    public final boolean sameEncoding(Asn1Object obj) {
        // Identical references match without calling asn1Equals.
        return this == obj || asn1Equals(obj);
    }

    public Asn1Object toDLObject() {
        return this;
    }

    public Asn1Object toCanonical() {
        return this;
    }

    @Override
    public final Asn1Object c() {
        return this;
    }

    @Override
    public final void d(ByteArrayOutputStream baos) throws IOException {
        // This path always writes the tag, using a DerEncoder over the stream.
        encode(new DerEncoder(baos), true);
    }

    @Override
    public final void e(ByteArrayOutputStream baos, String encoding) throws IOException {
        // The encoding name selects the encoder. The object is written with its tag.
        DerEncoder encoder = DerEncoder.createEncoder(baos, encoding);

        encoder.writeEncoded(this, true);
    }

    /**
     * You should override this in subclasses. It returns an integer
     * that should be based on the contents of the object. Two
     * objects whose contents are the same should return the same
     * hashCode.
     *
     * @return the object's hash code.
     */
    @Override
    public abstract int hashCode();
}

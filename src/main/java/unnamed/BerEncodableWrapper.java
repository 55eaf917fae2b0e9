/*
 * Builds a DerApplicationSpecific object with the stored type: it reads an element vector from
 * source and joins the bytes each element returns from g("BER"). c() is the variant with no
 * checked exception, and it wraps any IOException in ASN1ParsingException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class BerEncodableWrapper implements t0, OutputProvider {
    public final int type;
    public final Asn1StreamReader source;

    public BerEncodableWrapper(int type, Asn1StreamReader source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Asn1Object newOutput() throws IOException {
        EncodableVector vector = this.source.readVector();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        // i advances only after a successful write. An empty vector yields empty content, and an
        // IOException on any element aborts the whole build.
        while (i != vector.count) {
            try {
                byteArrayOutputStream.write(((org.bouncycastle.asn1.a) vector.get(i)).g("BER"));
                i++;
            } catch (IOException e) {
                throw new ASN1ParsingException("malformed object: " + e, e);
            }
        }
        return new DerApplicationSpecific(this.type, byteArrayOutputStream.toByteArray(), true);
    }

    @Override
    public final Asn1Object c() {
        try {
            return newOutput();
        } catch (IOException e) {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }
}

/*
 * A DerEncoder that returns itself as its DL output and writes each object through that object's
 * DL form.
 */
package unnamed;

import java.io.IOException;

public final class WrapperTypeSingle extends DerEncoder {
    public WrapperTypeSingle(Object value) {
        super(value);
    }

    @Override
    public DerEncoder toDlOutput() {
        return this;
    }

    @Override
    public void writeEncoded(Asn1Object s, boolean checkAsn1) throws IOException {
        Asn1Base type = s.toDLObject();
        type.encode(this, checkAsn1);
    }
}

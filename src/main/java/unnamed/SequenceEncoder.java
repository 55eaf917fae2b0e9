/*
 * Builds an external-style value by concatenating the bytes of its optional direct reference,
 * indirect reference and descriptor, followed by its content wrapped in a WrappedFieldEntry, and
 * writes them as one tagged value. Its canonical form and its DL form are both the object itself.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SequenceEncoder extends ExternalObject {
  @Override
  public final void encode(DerEncoder derEncoder, boolean withTag) throws IOException {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    for (org.bouncycastle.asn1.a part : new org.bouncycastle.asn1.a[]{this.directReference, this.indirectReference, this.descriptor}) {
      // Absent parts are skipped, so only the parts that are present appear, in this fixed order.
      if (part != null) {
        byteStream.write(part.g("DER"));
      }
    }
    // The content always comes last, wrapped together with this.encoding and with true as the
    // first argument.
    byteStream.write(new WrappedFieldEntry(true, this.encoding, content).g("DER"));
    derEncoder.writeTaggedPrimitive(32, byteStream.toByteArray(), 8, withTag);
  }

  @Override
  public final int encodedLength() throws IOException {
    return f().length;
  }

  @Override
  public final Asn1Object toCanonical() {
    return this;
  }

  @Override
  public final Asn1Object toDLObject() {
    return this;
  }
}

/*
 * Context-specific tagged ASN.1 value with explicit or implicit tagging. Explicit tagging writes
 * the outer tag and its own length, then the complete inner encoding. Implicit tagging writes the
 * outer tag and lets the inner value encode without its own tag. encodedLength has to agree with
 * encode byte for byte, and isConstructed matches the constructed bit that encode sets.
 */
package unnamed;

import java.io.IOException;

public final class WrappedFieldEntry
  extends TaggedObject
{
  public WrappedFieldEntry(boolean explicit, int tagNo, EncodableValue value)
  {
    super(explicit, tagNo, value);
  }
  
  public final void encode(DerEncoder encoder, boolean withTag)
    throws IOException
  {
    Asn1Object base = this.obj.toAsn1Object().toCanonical();
    boolean explicit = this.explicit;
    int flags;
    // 160 is 0xA0 (context-specific class with the constructed bit) and 128 is 0x80
    // (context-specific primitive). An explicit wrapper is always constructed.
    if ((explicit) || (base.isConstructed())) {
      flags = 160;
    } else {
      flags = 128;
    }
    encoder.writeTag(withTag, flags, this.tagNo);
    // Only explicit tagging writes an outer length; the inner value receives explicit as its
    // withTag flag, so in implicit mode it omits its own tag.
    if (explicit) {
      encoder.writeLength(base.encodedLength());
    }
    base.encode(encoder.toDerOutput(), explicit);
  }
  
  public final int encodedLength()
    throws IOException
  {
    int length = this.obj.toAsn1Object().toCanonical().encodedLength();
    boolean explicit = this.explicit;
    int tagNo = this.tagNo;
    if (explicit)
    {
      int tagSize = ProtoSizes.tagSize(tagNo);
      // Explicit size is the outer tag plus the outer length field plus the whole inner encoding;
      // for an inner length of 5, it is tagSize(tagNo) + lengthSize(5) + 5.
      return ProtoSizes.lengthSize(length) + tagSize + length;
    }
    // Implicit tagging drops the inner tag byte, so one byte is subtracted; for example, an inner
    // length of 5 gives tagSize(tagNo) + 4.
    int contentLength = length - 1;
    return ProtoSizes.tagSize(tagNo) + contentLength;
  }
  
  public final boolean isConstructed()
  {
    return (this.explicit) || (this.obj.toAsn1Object().toCanonical().isConstructed());
  }
  
  /**
   * This object already serves as its own canonical and DL form.
   */
  public final Asn1Object toCanonical()
  {
    return this;
  }
  
  public final Asn1Object toDLObject()
  {
    return this;
  }
}

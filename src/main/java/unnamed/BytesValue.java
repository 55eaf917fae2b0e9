/*
 * An ASN.1 primitive value that holds raw bytes. getString and toString both turn the bytes into
 * text through Utf8Util.bytesToLatin1, and encode writes them with tag 26.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue extends Asn1Object implements StringProvider
{
  /**
   * Held as given and not copied, so later changes to the caller's array show up in this value.
   */
  public final byte[] bytes;

  public BytesValue(byte[] bytes)
  {
    this.bytes = bytes;
  }
  
  @Override
  public String getString()
  {
     return Utf8Util.bytesToLatin1(this.bytes);
  }
  
  @Override
  public boolean isConstructed()
  {
     return false;
  }
  
  @Override
  public boolean asn1Equals(Asn1Object value)
  {
    // Matches only another BytesValue with equal contents; an Asn1Object of any other type is
    // unequal even when it holds the same bytes.
    return !(value instanceof BytesValue) ? false : Arrays.equals(this.bytes, ((BytesValue)value).bytes);
  }

  @Override
  public int hashCode()
  {
    return ArrayUtils.hash(this.bytes);
  }

  @Override
  public int encodedLength()
  {
    int bytesLen = this.bytes.length;
    // For 5 bytes this gives 1 + ProtoSizes.sizeOfLength(5) + 5, so the result grows with both the
    // content and the size of its length.
    return 1 + ProtoSizes.sizeOfLength(bytesLen) + bytesLen;
  }

  @Override
  public void encode(DerEncoder derEncoder, boolean qualified) throws IOException
  {
     derEncoder.writeTaggedBytes(26, this.bytes, qualified);
  }
  
  @Override
  public String toString()
  {
     return Utf8Util.bytesToLatin1(this.bytes);
  }
}

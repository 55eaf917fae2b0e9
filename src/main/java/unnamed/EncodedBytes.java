package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Immutable primitive holding a copy of a byte array, encoded with tag 21.
 */
public final class EncodedBytes extends Asn1Object implements StringProvider {

  public final byte[] contents;

  public EncodedBytes(byte[] contents) {
    // Copied, so later writes to the caller's array cannot change this value, its hash or its
    // encoding.
    this.contents = ArrayUtils.copy(contents);
  }

  @Override
  public final boolean isConstructed() {
    return false;
  }

  @Override
  public final String getString() {
    // Bytes are turned into text through the Latin-1 conversion, not UTF-8.
    return Utf8Util.bytesToLatin1(contents);
  }

  @Override
  public final boolean asn1Equals(Asn1Object obj) {
    if (!(obj instanceof EncodedBytes)) {
      return false;
    }
    EncodedBytes other = (EncodedBytes)obj;
    return Arrays.equals(contents, other.contents);
  }

  @Override
  public final int hashCode() {
    return ArrayUtils.hash(contents);
  }

  @Override
  public final void encode(DerEncoder encoder, boolean explicit) throws IOException {
    encoder.writeTaggedBytes(21, contents, explicit);
  }

  @Override
  public final int encodedLength() {
    // The count is one tag byte, the DER size of the length, then the contents. For 200 bytes
    // that is 1 + 2 + 200 = 203.
    return 1 + derLengthSize(contents.length) + contents.length;
  }

  private static int derLengthSize(int length) {
    if (length < 128) {
      return 1;
    }
    int size = 1;
    while (length != 0) {
      size++;
      length >>>= 8;
    }
    return size;
  }
}

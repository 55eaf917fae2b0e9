/*
 * ASN.1 primitive string value backed by a byte array: equality and hashing use the array
 * contents, encode writes the bytes under tag 18, and both getString and toString turn them into
 * text with the Latin-1 helper.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class RawBytesField extends Asn1Value implements TextValue {
   public final byte[] data;

   public RawBytesField(byte[] data) {
      // The array is stored without copying, so later writes by the caller change this value and
      // its hash.
      this.data = data;
   }

   @Override
   public final String getString() {
      return Utf8Util.bytesToLatin1(this.data);
   }

   @Override
   public final boolean asn1Equals(Asn1Value other) {
      if (!(other instanceof RawBytesField)) {
         return false;
      } else {
         RawBytesField field = (RawBytesField)other;
         // Compares contents, so two fields built from separate arrays holding the same bytes are
         // equal.
         return Arrays.equals(this.data, field.data);
      }
   }

   @Override
   public final int hashCode() {
      return ArrayUtils.hash(this.data);
   }

   // Tag 18 is the universal NumericString tag.
   @Override
   public final void encode(DerEncoder out, boolean withTag) throws IOException {
      out.writeTaggedBytes(18, this.data, withTag);
   }

   @Override
   public final int encodedLength() {
      byte[] data = this.data;
      int length = data.length;
      // One tag byte, plus whatever lengthSize reports for the length field, plus the content
      // bytes.
      return ProtoSizes.lengthSize(length) + 1 + data.length;
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final String toString() {
      return Utf8Util.bytesToLatin1(this.data);
   }
}

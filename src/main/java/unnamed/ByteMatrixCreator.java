/*
 * Parcelable creator that rebuilds a ByteMatrix by scanning field headers until the end position
 * from SafeParcelReader.y, keeping only field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteMatrixCreator implements Parcelable.Creator {

  public final Object[] newArray(int size) {
    return new ByteMatrix[size];
  }

  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.y(parcel);
    byte[][] byteArrays = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The cast keeps the low 16 bits of the header as the field id; any id other than 1 goes to
      // SafeParcelReader.x.
      if (((char) readInt) != 1) {
        SafeParcelReader.x(readInt, parcel);
      } else {
        byteArrays = SafeParcelReader.d(readInt, parcel);
      }
    }
    SafeParcelReader.l(end, parcel);
    // If field 1 never appears, the matrix is built with null.
    return new ByteMatrix(byteArrays);
  }
}

/*
 * Parcelable creator that rebuilds a StringTriple by scanning field headers up to the end position
 * from SafeParcelReader.y.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringTripleCreator implements Parcelable.Creator {

  public final Object[] newArray(int size) {
    return new StringTriple[size];
  }

  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.y(parcel);
    String first = null;
    String second = null;
    String third = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      char c = (char) readInt;
      // The low 16 bits of the header pick the field. Id 2 fills first, 3 fills second and 4 fills
      // third; any other id, including 1, goes to SafeParcelReader.x.
      if (c != 2) {
        if (c != 3) {
          if (c != 4) {
            SafeParcelReader.x(readInt, parcel);
          } else {
            third = SafeParcelReader.g(readInt, parcel);
          }
        } else {
          second = SafeParcelReader.g(readInt, parcel);
        }
      } else {
        first = SafeParcelReader.g(readInt, parcel);
      }
    }
    SafeParcelReader.l(end, parcel);
    // Strings whose fields are absent from the parcel stay null.
    return new StringTriple(first, second, third);
  }
}

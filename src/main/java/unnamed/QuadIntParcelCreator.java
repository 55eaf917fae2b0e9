/*
 * Rebuilds a QuadIntData from a parcel by reading headers until the parcel position reaches end,
 * putting field ids 1 to 4 into four int slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class QuadIntParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.y(parcel);
    // Each slot starts at 0 and keeps that value if its id never appears.
    int first = 0;
    int second = 0;
    int third = 0;
    int fourth = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps only the header's low 16 bits, so a header of 0x00050003 selects
      // case 3.
      switch ((char) header) {
        case 1:
          first = SafeParcelReader.s(header, parcel);
          break;
        case 2:
          second = SafeParcelReader.s(header, parcel);
          break;
        case 3:
          third = SafeParcelReader.s(header, parcel);
          break;
        case 4:
          fourth = SafeParcelReader.s(header, parcel);
          break;
        // Headers with any other id are handed to SafeParcelReader.x, and the loop continues.
        default:
          SafeParcelReader.x(header, parcel);
          break;
      }
    }
    SafeParcelReader.l(end, parcel);
    return new QuadIntData(first, second, third, fourth);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns an array of nulls of the requested length.
    return new QuadIntData[size];
  }
}

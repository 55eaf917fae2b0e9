/*
 * Parcelable creator that rebuilds a LocationState. It scans field headers up to the end position
 * from SafeParcelReader.y and fills a long, an int, a boolean and a nested parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zze;

public final class LocationStateCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new LocationState[size];
  }

  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.y(parcel);
    boolean boolValue = false;
    int intValue = 0;
    // Defaults apply to fields missing from the parcel: Long.MAX_VALUE for the long, 0, false and
    // null for the others.
    long longValue = Long.MAX_VALUE;
    zze parcelValue = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of the header pick the field. Ids 1, 2, 3 and 5 are read; id 4 and any
      // other id go to SafeParcelReader.x.
      switch ((char) readInt) {
        case 1:
          longValue = SafeParcelReader.u(readInt, parcel);
          break;
        case 2:
          intValue = SafeParcelReader.s(readInt, parcel);
          break;
        case 3:
          boolValue = SafeParcelReader.m(readInt, parcel);
          break;
        case 5:
          parcelValue = SafeParcelReader.f(parcel, readInt, zze.CREATOR);
          break;
        default:
          SafeParcelReader.x(readInt, parcel);
          break;
      }
    }
    SafeParcelReader.l(end, parcel);
    return new LocationState(longValue, intValue, boolValue, parcelValue);
  }
}

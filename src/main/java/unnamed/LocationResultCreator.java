/*
 * Parcelable.Creator that rebuilds a LocationResult from a safe-parcel Parcel, reading the
 * location list of field 1 with Location.CREATOR and handing every other field header to
 * SafeParcelReader.x.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // Starting value, passed to the constructor unchanged when the parcel has no field 1.
        List putList = LocationResult.c;
        while (parcel.dataPosition() < y) {
            int v = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id tested
            // below.
            switch ((char) v) {
                case 1:
                    putList = SafeParcelReader.k(parcel, v, Location.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(v, parcel);
                    break;
            }
        }
        SafeParcelReader.l(y, parcel);
        return new LocationResult(putList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}

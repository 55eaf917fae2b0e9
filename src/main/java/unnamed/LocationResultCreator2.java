/*
 * Reads a safe-parcel object, taking field 1 as a boolean and field 2 as a nested zze, and builds
 * a LocationClientState from them. newArray supplies typed arrays of that class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zze;

public final class LocationResultCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        zze payload = null;
        boolean flag = false;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids other than 1
            // and 2 are skipped, and fields missing from the parcel stay false and null.
            switch ((char) header) {
                case 1:
                    flag = SafeParcelReader.m(header, parcel);
                    break;
                case 2:
                    payload = (zze) SafeParcelReader.f(parcel, header, zze.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new LocationClientState(flag, payload);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LocationClientState[i];
    }
}

/*
 * Parcelable.Creator that rebuilds a DeviceStepsRecord from a numbered-field parcel. Fields 1 and
 * 2 are strings, field 3 is a long and field 4 is a zzaiz read with its own CREATOR. Unknown
 * fields are skipped, and absent ones keep null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaiz;

public final class XCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new DeviceStepsRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int iY = SafeParcelReader.y(parcel);
        String strG = null;
        String strG2 = null;
        zzaiz zzaizVar = null;
        long jU = 0;
        while (parcel.dataPosition() < iY) {
            int i = parcel.readInt();
            // A parcel carrying only fields 1 and 3 yields DeviceStepsRecord(first, null, value,
            // null).
            switch ((char) i) {
                case 1:
                    strG = SafeParcelReader.g(i, parcel);
                    break;
                case 2:
                    strG2 = SafeParcelReader.g(i, parcel);
                    break;
                case 3:
                    jU = SafeParcelReader.u(i, parcel);
                    break;
                case 4:
                    zzaizVar = (zzaiz) SafeParcelReader.f(parcel, i, zzaiz.CREATOR);
                    break;
                default:
                    // Skipping unknown numbers lets parcels that carry extra fields still be read.
                    SafeParcelReader.x(i, parcel);
                    break;
            }
        }
        SafeParcelReader.l(iY, parcel);
        // Arguments follow field order 1, 2, 3, 4.
        return new DeviceStepsRecord(strG, strG2, jU, zzaizVar);
    }
}

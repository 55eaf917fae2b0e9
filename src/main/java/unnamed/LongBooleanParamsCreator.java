/*
 * Rebuilds a LongBooleanParams from a parcel. After y gives the end position, the low 16 bits of
 * each field header pick id 2 for the long or id 6 for the boolean, and other ids are skipped with
 * x. Missing fields stay 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongBooleanParamsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LongBooleanParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        long longValue = 0;
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    longValue = SafeParcelReader.u(readInt, parcel);
                    break;
                case 6:
                    flag = SafeParcelReader.m(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The long comes first in the argument order, then the boolean.
        return new LongBooleanParams(longValue, flag);
    }
}

/*
 * Parcelable creator for SafeStateParcel. It reads tagged fields until the parcel position reaches
 * the end value y, keeping field 1 as an int, field 2 as a boolean, field 3 as a long and field 4
 * as a boolean. Any other field id is handed to SafeParcelReader.x, and the collected values build
 * the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator6 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // Fields absent from the parcel keep these defaults: false, false, 0 and 0.
        boolean z = false;
        boolean z2 = false;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id, so 0x00080003
            // gives id 3.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.s(readInt, parcel);
                    continue;
                case 2:
                    z = SafeParcelReader.m(readInt, parcel);
                    continue;
                case 3:
                    j = SafeParcelReader.u(readInt, parcel);
                    continue;
                case 4:
                    z2 = SafeParcelReader.m(readInt, parcel);
                    continue;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    continue;
            }
        }
        SafeParcelReader.l(y, parcel);
        // Constructor arguments follow field order: 1, 2, 3, 4.
        return new SafeStateParcel(i, z, j, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested size, typed as SafeStateParcel.
        return new SafeStateParcel[i];
    }
}

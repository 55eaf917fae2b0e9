/*
 * Rebuilds a BooleanParcelable2 from a parcel by reading header-tagged fields until the bound
 * returned by y and keeping a single boolean.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new BooleanParcelable2[i];
    }

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits. Only a header whose low bits equal 1
            // sets the value, and any other header goes to x. With no matching header the result
            // holds false.
            if (((char) header) != 1) {
                SafeParcelReader.x(header, parcel);
            } else {
                value = SafeParcelReader.m(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new BooleanParcelable2(value);
    }
}

/*
 * Parcelable creator that rebuilds a TokenParcel2 from a SafeParcel-encoded Parcel. Fields 1 and 2
 * are strings, field 3 is a boolean, and other ids are handed to x. Missing fields stay null or
 * false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlaggedParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        String str = null;
        String str2 = null;
        boolean z = false;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field, while each reader still gets
            // the whole header.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.x(readInt, parcel);
                    } else {
                        z = SafeParcelReader.m(readInt, parcel);
                    }
                } else {
                    str2 = SafeParcelReader.g(readInt, parcel);
                }
            } else {
                str = SafeParcelReader.g(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new TokenParcel2(str, str2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenParcel2[i];
    }
}

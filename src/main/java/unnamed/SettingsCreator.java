/*
 * Rebuilds an ApiFeature from a Parcel by reading numbered fields until the data position reaches
 * the value from y, then calls the constructor once with what was found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SettingsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // These defaults stand when a field is absent: false, 0, -1 and null. A parcel holding
        // only field 2 with value 5 yields ApiFeature(false, null, 5, -1).
        boolean z = false;
        int i = 0;
        long j = -1;
        String str = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Field 1 fills the String, 2 the int, 3 the long and 4 the boolean; any other id goes
            // to x.
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            SafeParcelReader.x(readInt, parcel);
                        } else {
                            z = SafeParcelReader.m(readInt, parcel);
                        }
                    } else {
                        j = SafeParcelReader.u(readInt, parcel);
                    }
                } else {
                    i = SafeParcelReader.s(readInt, parcel);
                }
            } else {
                str = SafeParcelReader.g(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        // The constructor takes the boolean first, then the String, int and long, which is not
        // field-id order.
        return new ApiFeature(z, str, i, j);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiFeature[i];
    }
}

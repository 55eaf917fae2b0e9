/*
 * Rebuilds an origin object from a parcel that carries a single string as field 1. Every other
 * field id goes to SafeParcelReader.x, and the string stays null if field 1 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int length = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < length) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header count as the field id, and a repeated field 1
            // overwrites the earlier string.
            if (((char)header) != 1) {
                SafeParcelReader.x(header, parcel);
            } else {
                str = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(length, parcel);
        return new FacebookOrigin(str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FacebookOrigin[size];
    }
}

/*
 * Rebuilds a TokenParcel from a parcel, keeping only the string of field id 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int xi = parcel.readInt();
            char x = (char) xi;
            // Field ids come from the low 16 bits of each header. Every id other than 1 goes to
            // SafeParcelReader.x, and the string stays null if id 1 is absent.
            if (x != 1) {
                SafeParcelReader.x(xi, parcel);
            } else {
                str = SafeParcelReader.g(xi, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new TokenParcel(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenParcel[i];
    }
}

/*
 * Rebuilds a ChannelIdValue from a safe-parcel Parcel. It reads field headers one at a time while
 * the parcel position is below the bound returned by y, then passes that bound to l and builds the
 * value from the fields it collected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

public final class ChannelIdValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        String str = null;
        int i = 0;
        String str2 = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which select the field: 2 is
            // read as an int, 3 and 4 as strings, and any other id is handed to x.
            char c = (char) readInt;
            if (c == 2) {
                i = SafeParcelReader.s(readInt, parcel);
            } else if (c == 3) {
                str = SafeParcelReader.g(readInt, parcel);
            } else if (c != 4) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                str2 = SafeParcelReader.g(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        // A field that does not appear in the parcel keeps its default, 0 or null.
        return new ChannelIdValue(i, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelIdValue[i];
    }
}

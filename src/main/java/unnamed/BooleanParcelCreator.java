/*
 * Rebuilds a BooleanParcelable3 from a safe-parcel stream and keeps only the boolean from field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // Stays false when field 1 never appears in the stream.
        boolean z = false;
        // Reads field headers until the parcel position reaches the bound that y returns.
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id, so only id 1 is read and every
            // other header is passed to x.
            if ((65535 & readInt) != 1) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                z = SafeParcelReader.m(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new BooleanParcelable3(z);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BooleanParcelable3[i];
    }
}

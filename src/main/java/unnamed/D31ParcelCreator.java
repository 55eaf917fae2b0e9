/*
 * Rebuilds a d31 from a safe-parcel by reading field headers until the parcel reaches the end
 * position. Field 1 becomes a list of zzek, field 2 an int and field 4 a string, and any other id
 * is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzek;

import java.util.ArrayList;

public final class D31ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new d31[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value bounds the loop below as the end position of this object's data.
        int y = SafeParcelReader.y(parcel);
        String str = null;
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char c = (char) readInt;
            if (c == 1) {
                arrayList = SafeParcelReader.k(parcel, readInt, zzek.CREATOR);
            } else if (c == 2) {
                i = SafeParcelReader.s(readInt, parcel);
            } else if (c != 4) {
                // Skipping unmatched ids lets the read continue past fields this creator does not
                // know.
                SafeParcelReader.x(readInt, parcel);
            } else {
                str = SafeParcelReader.g(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        // A field that never appears keeps its default: a null list, 0 or a null string.
        return new d31(arrayList, i, str);
    }
}

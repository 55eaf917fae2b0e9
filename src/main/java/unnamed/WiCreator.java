/*
 * Parcelable.Creator that reads a ParcelFieldWi from a numbered-field parcel. Only field 1 is
 * used, as a boolean; every other field is skipped, and the value stays false when field 1 is
 * absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WiCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelFieldWi[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int iY = SafeParcelReader.y(parcel);
        boolean zM = false;
        // The loop reads one field header at a time until the end position reported by
        // SafeParcelReader.y is reached.
        while (parcel.dataPosition() < iY) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of each header as the field number to compare.
            if ((char) i != 1) {
                SafeParcelReader.x(i, parcel);
            } else {
                zM = SafeParcelReader.m(i, parcel);
            }
        }
        SafeParcelReader.l(iY, parcel);
        return new ParcelFieldWi(zM);
    }
}

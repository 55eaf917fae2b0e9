/*
 * Rebuilds an IntPair from a Parcel by reading numbered fields until the end position and keeping
 * the two ints found; newArray gives an IntPair array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps only the low 16 bits of the header as the field ID; ID 1 fills first,
            // ID 2 fills second, any other ID goes to x, and absent fields stay 0.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.s(header, parcel);
            } else if (fieldId != 2) {
                SafeParcelReader.x(header, parcel);
            } else {
                second = SafeParcelReader.s(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new IntPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntPair[size];
    }
}

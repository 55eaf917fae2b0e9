/*
 * Rebuilds a FlagsRecord from a SafeParcel-encoded Parcel. It reads the end position, then walks
 * each field header up to that position. Fields 1 to 5 are stored by id as ints or booleans, and
 * any other id is skipped. The record is built from the collected values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        int firstInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondInt = 0;
        int thirdInt = 0;
        // Fields may arrive in any order and any of them may be absent; absent fields keep their
        // default of 0 or false. The char cast keeps the low 16 bits of the header, which hold the
        // field id.
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                firstInt = SafeParcelReader.s(readInt, parcel);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.m(readInt, parcel);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.m(readInt, parcel);
            } else if (fieldId == 4) {
                secondInt = SafeParcelReader.s(readInt, parcel);
            } else if (fieldId != 5) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                thirdInt = SafeParcelReader.s(readInt, parcel);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new FlagsRecord(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets Parcelable arrays of this type be created with the given size.
        return new FlagsRecord[size];
    }
}

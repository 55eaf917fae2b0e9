/*
 * Rebuilds a DataRecord from a SafeParcel-encoded Parcel. It reads field headers up to the stored
 * end position and fills six locals by field id: three ints, one long and two strings. The record
 * is then built from those locals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        int firstInt = 0;
        String firstString = null;
        String secondString = null;
        int secondInt = 0;
        int thirdInt = 0;
        long longValue = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header give the field id. Ids outside 1 to 6 are passed over
            // by the default branch. Absent fields keep 0 or null.
            switch ((char) readInt) {
                case 1:
                    firstInt = SafeParcelReader.s(readInt, parcel);
                    break;
                case 2:
                    longValue = SafeParcelReader.u(readInt, parcel);
                    break;
                case 3:
                    firstString = SafeParcelReader.g(readInt, parcel);
                    break;
                case 4:
                    secondInt = SafeParcelReader.s(readInt, parcel);
                    break;
                case 5:
                    thirdInt = SafeParcelReader.s(readInt, parcel);
                    break;
                case 6:
                    secondString = SafeParcelReader.g(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(y, parcel);
        // Arguments go in field id order, 1 through 6, so the long (id 2) is second and the second
        // string (id 6) is last.
        return new DataRecord(firstInt, longValue, firstString, secondInt, thirdInt, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataRecord[size];
    }
}

/*
 * Rebuilds a ListResult from a safe-parcel encoding: an int at field 1 and five lists at fields 2
 * to 6. Fields are read while the parcel position is below y. Absent fields stay null or 0, and a
 * later copy of the same id replaces the earlier one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList4 = null;
        ArrayList arrayList5 = null;
        int i = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // Low 16 bits of the header carry the field id
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.s(readInt, parcel);
                    break;
                case 2:
                    arrayList = SafeParcelReader.i(readInt, parcel);
                    break;
                case 3:
                    arrayList2 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 4:
                    arrayList3 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 5:
                    arrayList4 = SafeParcelReader.i(readInt, parcel);
                    break;
                case 6:
                    arrayList5 = SafeParcelReader.i(readInt, parcel);
                    break;
                // Ids outside 1 to 6 go to SafeParcelReader.x and set nothing.
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        // The final position and y go to SafeParcelReader.l before the result is built.
        SafeParcelReader.l(y, parcel);
        return new ListResult(i, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ListResult[i];
    }
}

/*
 * Rebuilds a StringsFlagRecord from a SafeParcel block. Fields 1, 2, 4 and 6 are read as strings
 * and field 5 as a boolean, while field 3 and any unknown id are skipped. Fields that never appear
 * stay null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringsFlagCreator implements Parcelable.Creator<StringsFlagRecord> {
    public ThreeStringsFlagCreator() {
    }

    @Override
    public StringsFlagRecord createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String sixth = null;
        String first = null;
        String second = null;
        String fourth = null;
        boolean flag = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case 1:
                    first = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    second = SafeParcelReader.g(header, parcel);
                    break;
                // Case 3 shares the default branch, so a field 3 value is skipped rather than
                // stored.
                case 3:
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
                case 4:
                    fourth = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    flag = SafeParcelReader.m(header, parcel);
                    break;
                case 6:
                    sixth = SafeParcelReader.g(header, parcel);
            }
        }

        SafeParcelReader.l(end, parcel);
        // The constructor takes first, second, fourth, flag and sixth in that order, which differs
        // from the order of the locals above.
        return new StringsFlagRecord(first, second, fourth, flag, sixth);
    }

    @Override
    public StringsFlagRecord[] newArray(int size) {
        return new StringsFlagRecord[size];
    }
}

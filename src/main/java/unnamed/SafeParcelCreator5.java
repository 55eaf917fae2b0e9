/*
 * Rebuilds a ParcelRecord from a safe-parcel stream by reading tagged fields up to the end
 * position and passing them to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator5 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        boolean flag = false;

        // Field ids 1 to 4 fill the strings and id 5 fills the flag. Any other id goes to the
        // default branch, and absent fields keep null or false.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which are what the cases below
            // compare against.
            switch ((char) header) {
                case 1:
                    firstString = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    secondString = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    thirdString = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    fourthString = SafeParcelReader.g(header, parcel);
                    break;
                case 5:
                    flag = SafeParcelReader.m(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The constructor takes the flag before the fourth string, so field 4 is passed last.
        return new ParcelRecord(firstString, secondString, thirdString, flag, fourthString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}

/*
 * Rebuilds a SafeResult from a parcel by reading tagged fields up to the end position obtained
 * first. The fields are then passed to the SafeResult constructor in id order, 2 through 9. Ids 4,
 * 5, 6, 7 and 9 all go through SafeParcelReader.d into byte[][] variables, while ids 2, 3 and 8
 * each use their own call. Unknown ids go to the default call, and any field absent from the
 * parcel stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String text = null;
        byte[] bytes = null;
        byte[][] arrays4 = null;
        byte[][] arrays5 = null;
        byte[][] arrays6 = null;
        byte[][] arrays7 = null;
        int[] ints = null;
        byte[][] arrays9 = null;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    text = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    bytes = SafeParcelReader.c(header, parcel);
                    break;
                case 4:
                    arrays4 = SafeParcelReader.d(header, parcel);
                    break;
                case 5:
                    arrays5 = SafeParcelReader.d(header, parcel);
                    break;
                case 6:
                    arrays6 = SafeParcelReader.d(header, parcel);
                    break;
                case 7:
                    arrays7 = SafeParcelReader.d(header, parcel);
                    break;
                case 8:
                    ints = SafeParcelReader.e(header, parcel);
                    break;
                case 9:
                    arrays9 = SafeParcelReader.d(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        // Called after the loop with the same end position that bounded it.
        SafeParcelReader.l(end, parcel);
        return new SafeResult(text, bytes, arrays4, arrays5, arrays6, arrays7, ints, arrays9);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a SafeResult array of length i with every slot null, as Parcelable.Creator
        // requires for typed arrays.
        return new SafeResult[i];
    }
}

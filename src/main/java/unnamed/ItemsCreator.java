/*
 * Parcelable creator that rebuilds an ItemBundle from a parcel. It walks field headers until the
 * payload end and keeps up to two lists and two strings. It then passes them to the ItemBundle
 * constructor in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemsCreator
        implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.y(parcel);
        String s1 = null;
        ArrayList arraylist = null;
        String s = null;
        ArrayList arraylist1 = null;
        do {
            if (parcel.dataPosition() >= i) {
                break;
            }
            int j = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, so a header
            // whose low bits are 3 lands in case 3; unknown ids go to the default branch, and a
            // repeated id overwrites the earlier value.
            switch ((char) j) {
                default:
                    SafeParcelReader.x(j, parcel);
                    break;

                case 1:
                    arraylist1 = SafeParcelReader.k(parcel, j, IntPair.CREATOR);
                    break;

                case 2:
                    s = SafeParcelReader.g(j, parcel);
                    break;

                case 3:
                    arraylist = SafeParcelReader.k(parcel, j, TagRecord.CREATOR);
                    break;

                case 4:
                    s1 = SafeParcelReader.g(j, parcel);
                    break;
            }
        } while (true);
        // Fields absent from the parcel stay null and reach ItemBundle as null.
        SafeParcelReader.l(i, parcel);
        return new ItemBundle(arraylist1, s, arraylist, s1);
    }

    public final Object[] newArray(int i) {
        return new ItemBundle[i];
    }
}

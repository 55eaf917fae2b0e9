/*
 * Rebuilds a PlusCommonExtras from a parcel by reading tagged fields until the position held in
 * end, then passing them to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.plus.internal.PlusCommonExtras;

public final class PlusCommonExtrasCreator2 implements Parcelable.Creator<PlusCommonExtras> {

    @Override
    public final PlusCommonExtras createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.y(parcel);
        int n = 0;
        String str1 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id: 1 and 2 fill the
            // second and third constructor arguments, 1000 the first, and other ids are passed to
            // x.
            switch ((char) header) {
                case 1:
                    str1 = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    str = SafeParcelReader.g(header, parcel);
                    break;
                case 1000:
                    n = SafeParcelReader.s(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new PlusCommonExtras(n, str1, str);
    }

    @Override
    public final PlusCommonExtras[] newArray(int size) {
        return new PlusCommonExtras[size];
    }
}

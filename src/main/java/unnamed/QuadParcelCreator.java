/*
 * Rebuilds a QuadValueRecord from a parcel. It reads tag ints while the data position stays below
 * the bound found at the start, then passes fields 1, 2, 3 and 4 to the record in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class QuadParcelCreator
implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.y(parcel);
        // Defaults for absent fields: both ints start at 1 and both longs at -1.
        int n2 = 1;
        long l = -1L;
        long l2 = -1L;
        int n3 = 1;
        while (parcel.dataPosition() < n) {
            int n4 = parcel.readInt();
            // The short cast keeps only the low 16 bits of the tag as the field id; ids other than
            // 1 to 4 go to the default branch.
            switch ((short)n4) {
                default: {
                    SafeParcelReader.x(n4, parcel);
                    break;
                }
                case 4: {
                    l2 = SafeParcelReader.u(n4, parcel);
                    break;
                }
                case 3: {
                    l = SafeParcelReader.u(n4, parcel);
                    break;
                }
                case 2: {
                    n3 = SafeParcelReader.s(n4, parcel);
                    break;
                }
                case 1: {
                    n2 = SafeParcelReader.s(n4, parcel);
                }
            }
        }
        SafeParcelReader.l(n, parcel);
        return new QuadValueRecord(n2, n3, l, l2);
    }

    public final Object[] newArray(int n) {
        return new QuadValueRecord[n];
    }
}

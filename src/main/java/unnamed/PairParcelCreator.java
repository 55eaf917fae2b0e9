/*
 * Rebuilds a ParcelableRecord from a parcel. It reads tag ints while the data position stays below
 * the bound found at the start, filling fields 1 to 3, and unknown ids go to the default branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PairParcelCreator
implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.y(parcel);
        // Fields absent from the parcel keep these zero defaults.
        int n3 = 0;
        long l = 0L;
        long l2 = 0L;
        while (parcel.dataPosition() < n) {
            int n4 = parcel.readInt();
            // The short cast keeps only the low 16 bits of the tag to pick the field id; the full
            // tag still goes to the reader calls.
            switch ((short)n4) {
                default: {
                    SafeParcelReader.x(n4, parcel);
                    break;
                }
                case 3: {
                    l2 = SafeParcelReader.u(n4, parcel);
                    break;
                }
                case 2: {
                    n3 = SafeParcelReader.s(n4, parcel);
                    break;
                }
                case 1: {
                    l = SafeParcelReader.u(n4, parcel);
                }
            }
        }
        SafeParcelReader.l(n, parcel);
        // Field 2 supplies the int, and fields 1 and 3 the two longs.
        return new ParcelableRecord(n3, l, l2);
    }

    public final Object[] newArray(int n) {
        return new ParcelableRecord[n];
    }
}

/*
 * Rebuilds an AppContextRequest from a Parcel. It reads tagged fields one header at a time until
 * the block's end position and routes each one by its field id. Ids 1 to 6 and 8 map to a string,
 * a binder and five booleans. A field that is absent keeps its default of null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean field8 = false;
        int end = SafeParcelReader.y(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean field2 = false;
        boolean field3 = false;
        boolean field5 = false;
        boolean field6 = false;
        // Every pass reads one header. The end value bounds the loop, so reading stops at the
        // block boundary rather than at the end of the Parcel.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits, which hold the field id. For example,
            // header 0x00040002 selects case 2.
            switch ((char) header) {
                case 1:
                    str = SafeParcelReader.g(header, parcel);
                    break;
                case 2:
                    field2 = SafeParcelReader.m(header, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.m(header, parcel);
                    break;
                case 4:
                    iBinder = SafeParcelReader.r(header, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.m(header, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.m(header, parcel);
                    break;
                case 8:
                    field8 = SafeParcelReader.m(header, parcel);
                    break;
                // Ids without a case, including 7, land here and are passed to x together with the
                // header.
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The constructor order differs from the id order: string (1), booleans 2 and 3, binder
        // (4), then booleans 5, 6 and 8.
        return new AppContextRequest(str, field2, field3, iBinder, field5, field6, field8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AppContextRequest[i];
    }
}

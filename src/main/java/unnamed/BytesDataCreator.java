/*
 * Rebuilds an az2 from a parcel by reading numbered fields until the data position reaches the end
 * value from SafeParcelReader.y. Field 1 gives the bytes, field 2 a boolean and field 3 the
 * constant name; any other id goes to SafeParcelReader.x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BytesDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean bool = false;
        byte[] bytes = null;
        // This default is used when field 3 never appears; if any field id repeats, its last value
        // wins.
        String constantName = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";

        int length = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < length) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so 0x00040002
            // selects case 2.
            switch ((char) header) {
                case 1:
                    bytes = SafeParcelReader.c(header, parcel);
                    break;
                case 2:
                    bool = SafeParcelReader.m(header, parcel);
                    break;
                case 3:
                    constantName = SafeParcelReader.g(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }

        SafeParcelReader.l(length, parcel);
        return new az2(constantName, bytes, bool);
    }

    @Override
    public final Object[] newArray(int size) {
        return new az2[size];
    }
}

/*
 * Rebuilds a KeyHandleResponse from a parcel by looping over field headers until the end position.
 * Field 1 sets the long, and fields 2, 3 and 4 set the three byte arrays in that order. Any other
 * id goes to a separate call. Fields that never appear stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        byte[] firstBytes = null;
        byte[] secondBytes = null;
        byte[] thirdBytes = null;
        long value = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                value = SafeParcelReader.u(header, parcel);
            } else if (fieldId == 2) {
                firstBytes = SafeParcelReader.c(header, parcel);
            } else if (fieldId == 3) {
                secondBytes = SafeParcelReader.c(header, parcel);
            } else if (fieldId != 4) {
                SafeParcelReader.x(header, parcel);
            } else {
                thirdBytes = SafeParcelReader.c(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new KeyHandleResponse(value, firstBytes, secondBytes, thirdBytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyHandleResponse[i];
    }
}

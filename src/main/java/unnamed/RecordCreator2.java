/*
 * Rebuilds a DeviceRecord from a parcel. It reads field headers until the parcel position reaches
 * the end value from SafeParcelReader.y. Ids 1, 2 and 4 give strings and id 3 gives a long. Any
 * other id is passed to SafeParcelReader.x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        long longValue = 0;
        String fourthValue = null;
        String firstValue = null;
        String secondValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header. For example, header 0x00080003 gives
            // id 3.
            int fieldId = '\uffff' & header;
            if (fieldId == 1) {
                firstValue = SafeParcelReader.g(header, parcel);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.g(header, parcel);
            } else if (fieldId == 3) {
                longValue = SafeParcelReader.u(header, parcel);
            } else if (fieldId != 4) {
                SafeParcelReader.x(header, parcel);
            } else {
                fourthValue = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        // Fields that never appeared in the parcel reach the constructor as null or 0.
        return new DeviceRecord(firstValue, secondValue, longValue, fourthValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as DeviceRecord so that arrays built by Parcel match the records.
        return new DeviceRecord[size];
    }
}

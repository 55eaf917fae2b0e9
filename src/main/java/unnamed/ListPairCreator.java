/*
 * Rebuilds a GroupListParcel from a Parcel by reading field headers and filling a device-record
 * list and a steps-record list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GroupListParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // A list whose field never appears stays null.
        ArrayList deviceRecords = null;
        ArrayList stepsRecords = null;
        // Casting the header to char keeps its low 16 bits as the field id: 1 reads DeviceRecord
        // entries, 2 reads DeviceStepsRecord entries, and other ids go to SafeParcelReader.x with
        // the header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.x(header, parcel);
                } else {
                    stepsRecords = SafeParcelReader.k(parcel, header, DeviceStepsRecord.CREATOR);
                }
            } else {
                deviceRecords = SafeParcelReader.k(parcel, header, DeviceRecord.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new GroupListParcel(deviceRecords, stepsRecords);
    }
}

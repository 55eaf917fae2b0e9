/*
 * Rebuilds a ParcelableMessageList by reading field headers in a loop and assigning each one to
 * one of six constructor arguments. Fields 1 and 6 are lists of DeviceRecord and
 * DeviceStepsRecord, fields 2, 4 and 5 are single parcelables, and field 3 is a string. Any field
 * the Parcel lacks stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SafeParcelCreator4 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        ArrayList arrayList = null;
        RecordParcelable recordParcelable = null;
        String str = null;
        ParcelableInfo parcelableInfo = null;
        ParcelableEntry parcelableEntry = null;
        ArrayList arrayList2 = null;
        // The loop bound is the value read before the loop. A repeated id overwrites the value
        // read for it earlier.
        while (parcel.dataPosition() < y) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, so a header of 0x00080003 selects case
            // 3.
            switch ((char) header) {
                case 1:
                    arrayList = SafeParcelReader.k(parcel, header, DeviceRecord.CREATOR);
                    break;
                case 2:
                    recordParcelable = SafeParcelReader.f(parcel, header, RecordParcelable.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.g(header, parcel);
                    break;
                case 4:
                    parcelableInfo = SafeParcelReader.f(parcel, header, ParcelableInfo.CREATOR);
                    break;
                case 5:
                    parcelableEntry = SafeParcelReader.f(parcel, header, ParcelableEntry.CREATOR);
                    break;
                case 6:
                    arrayList2 = SafeParcelReader.k(parcel, header, DeviceStepsRecord.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(y, parcel);
        return new ParcelableMessageList(arrayList, recordParcelable, str, parcelableInfo, parcelableEntry, arrayList2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableMessageList[size];
    }
}

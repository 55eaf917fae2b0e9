/*
 * Parcelable creator that reads a safe-parcel object. Field 1 is a list of KeyHandleResponse
 * items, which is wrapped in a ParcelableStringList; all other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // If field 1 never appears, the list stays null and is passed on as null.
        ArrayList arrayList = null;
        int y = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, where the field id sits; only
            // id 1 is read.
            if (((char) readInt) != 1) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                arrayList = SafeParcelReader.k(parcel, readInt, KeyHandleResponse.CREATOR);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new ParcelableStringList(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableStringList[i];
    }
}

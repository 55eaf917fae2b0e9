/*
 * Rebuilds a ParcelableItemList from a parcel by reading tagged fields until the parcel position
 * reaches the end value from SafeParcelReader.y. Field 1 fills the Bundle and field 2 the list of
 * KeyedItem entries, and any other id is passed to SafeParcelReader.x. Fields may arrive in any
 * order, and a field that never appears stays null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BundleListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        Bundle bundle = null;
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, because the char cast drops the upper
            // half; a header of 0x00080002 gives id 2.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.x(header, parcel);
                } else {
                    arrayList = SafeParcelReader.k(parcel, header, ParcelableItemList.KeyedItem.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.b(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new ParcelableItemList(bundle, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableItemList[size];
    }
}

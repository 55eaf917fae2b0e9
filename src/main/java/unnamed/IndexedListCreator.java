/*
 * Rebuilds a ParcelableItemList2 from a Parcel by looping over tagged fields up to the bound
 * returned by SafeParcelReader.y. Id 1 yields a list of QuadIntData built through its CREATOR, id
 * 2 yields an int, and other ids go to SafeParcelReader.x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class IndexedListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end;
        ArrayList items;
        int newValue;

        // Absent fields leave newValue at 0 and items null. That null reaches the constructor
        // unchanged.
        newValue = 0;
        items = null;

        end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            final int readInt;
            final char fieldId;

            readInt = parcel.readInt();
            fieldId = (char) readInt;
            switch(fieldId) {
                case 1:
                    items = SafeParcelReader.k(parcel, readInt, QuadIntData.CREATOR);
                    continue;
                case 2:
                    newValue = SafeParcelReader.s(readInt, parcel);
                    continue;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    continue;
            }
        }
        SafeParcelReader.l(end, parcel);

        // The int goes first and the list second, the reverse of their field ids.
        return new ParcelableItemList2(newValue, items);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ParcelableItemList2[n];
    }
}

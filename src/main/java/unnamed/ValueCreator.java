/*
 * Rebuilds a KeyedData.KeyedItem from a parcel by gathering a byte array and a string across its
 * fields, then builds the item with the bytes first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new KeyedData.KeyedItem[i];
    }

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String text = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The header's low 16 bits choose the field. A value of 1 reads bytes through c, 2
            // reads text through g, and anything else goes to x. A field that never appears stays
            // null.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.x(header, parcel);
                } else {
                    text = SafeParcelReader.g(header, parcel);
                }
            } else {
                bytes = SafeParcelReader.c(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new KeyedData.KeyedItem(bytes, text);
    }
}

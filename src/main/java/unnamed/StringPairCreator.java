/*
 * Rebuilds a ContactModel.StringPair from a parcel by reading tagged fields until the data
 * position reaches the bound from SafeParcelReader.y. Field 2 becomes first and field 3 becomes
 * second.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        String second = null;
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, and only those bits pick the
            // field.
            char fieldId = (char) header;
            if (fieldId == 2) {
                first = SafeParcelReader.g(header, parcel);
            } else if (fieldId != 3) {
                // Any other field number is passed with its header to SafeParcelReader.x instead
                // of being stored. A field absent from the parcel leaves its value null.
                SafeParcelReader.x(header, parcel);
            } else {
                second = SafeParcelReader.g(header, parcel);
            }
        }
        // Called once after the loop, with the same bound from y.
        SafeParcelReader.l(end, parcel);
        ContactModel.StringPair pair = new ContactModel.StringPair(0);
        pair.first = first;
        pair.second = second;
        return pair;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a StringPair array of the requested length, filled with nulls.
        return new ContactModel.StringPair[i];
    }
}

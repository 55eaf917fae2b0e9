/*
 * Rebuilds a ContactModel.ValueTriple from a parcel by reading tagged fields until the data
 * position reaches the bound from SafeParcelReader.y. Field 2 becomes first, field 3 becomes
 * second and field 4 becomes number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueTripleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        String second = null;
        // Stays 0 when field 4 is absent, just as the strings stay null when fields 2 or 3 are
        // absent.
        int number = 0;
        int end = SafeParcelReader.y(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field.
            char fieldId = (char) header;
            if (fieldId == 2) {
                first = SafeParcelReader.g(header, parcel);
            } else if (fieldId == 3) {
                second = SafeParcelReader.g(header, parcel);
            } else if (fieldId != 4) {
                // Any unrecognised field number is passed with its header to SafeParcelReader.x
                // instead of being stored.
                SafeParcelReader.x(header, parcel);
            } else {
                number = SafeParcelReader.s(header, parcel);
            }
        }
        // Called once after the loop, with the same bound from y.
        SafeParcelReader.l(end, parcel);
        ContactModel.ValueTriple triple = new ContactModel.ValueTriple(0);
        triple.first = first;
        triple.second = second;
        triple.number = number;
        return triple;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ContactModel.ValueTriple[i];
    }
}

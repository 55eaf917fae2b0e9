/*
 * Rebuilds a SafeParcelRecord from a Parcel by reading tagged fields until the position returned
 * by y, then calling l with that position. Ids 1 to 5 fill a boolean, a string, two ints and a
 * long, which are passed to the constructor in id order. Other ids go to x.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // These defaults hold when a field is absent: -1 for the long, and false, null and 0 for
        // the rest.
        long longValue = -1;
        boolean booleanValue = false;
        String stringValue = null;
        int firstInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id; for example, header
            // 0x00040005 gives id 5.
            int fieldId = (char) header;
            if (fieldId == 1) {
                booleanValue = SafeParcelReader.m(header, parcel);
            } else if (fieldId == 2) {
                stringValue = SafeParcelReader.g(header, parcel);
            } else if (fieldId == 3) {
                firstInt = SafeParcelReader.s(header, parcel);
            } else if (fieldId == 4) {
                secondInt = SafeParcelReader.s(header, parcel);
            } else if (fieldId != 5) {
                SafeParcelReader.x(header, parcel);
            } else {
                longValue = SafeParcelReader.u(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new SafeParcelRecord(booleanValue, stringValue, firstInt, secondInt, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelRecord[size];
    }
}

/*
 * Rebuilds a ParcelableRecord from a SafeParcel-format parcel. It reads the object header to learn
 * where the object ends, then reads tagged fields until that position: field 1 becomes the entry,
 * 2 the token and 3 the extra. Every other field id is passed to x, and l is called with the end
 * position before the record is assembled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableExtra extra = null;
        ParcelableEntry parcelableEntry = null;
        TokenParcel2 tokenParcel2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, which the char cast extracts; header
            // 0x00080003 gives id 3. Fields never seen stay null, and a repeated id keeps its last
            // value.
            char c = (char) header;
            if (c == 1) {
                parcelableEntry = (ParcelableEntry) SafeParcelReader.createParcelable(parcel, header, ParcelableEntry.CREATOR);
            } else if (c == 2) {
                tokenParcel2 = (TokenParcel2) SafeParcelReader.createParcelable(parcel, header, TokenParcel2.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.x(header, parcel);
            } else {
                extra = (ParcelableExtra) SafeParcelReader.createParcelable(parcel, header, ParcelableExtra.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        ParcelableRecord record = new ParcelableRecord();
        record.entry = parcelableEntry;
        record.token = tokenParcel2;
        record.extra = extra;
        return record;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRecord[size];
    }
}

/*
 * Writes a name, a timestamp and a count to a Parcel in the field-numbered layout used by
 * LibraryUtils. It opens an object header, writes field 1 as a string, field 2 as an 8-byte long
 * and field 3 as a 4-byte int, then closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new SafeParcelCreator();

    public final String name;
    public final long timestamp;
    public final int count;

    public ParcelableRecord2(String name, long timestamp, int count) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = LibraryUtils.beginObjectHeader(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.name, false);
        // The declared size of 8 matches the writeLong that follows, just as 4 matches writeInt
        // below.
        LibraryUtils.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        // Must receive the offset returned by beginObjectHeader, so each begin call is paired with
        // one finish call.
        LibraryUtils.finishObjectHeader(start, parcel);
    }
}

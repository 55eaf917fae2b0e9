/*
 * Immutable record of nine values (three ints, a start and end time, two optional strings and two
 * more ints) written to a Parcel as numbered fields through LibraryUtils; LocationRecordCreator
 * serves as the CREATOR for reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LocationRecord extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<LocationRecord> CREATOR = new LocationRecordCreator();
    public final int index;
    public final int total;
    public final int rank;
    public final long startTime;
    public final long endTime;
    @Nullable
    public final String label;
    @Nullable
    public final String note;
    public final int kind;
    public final int flags;

    public LocationRecord(int index, int total, int rank, long startTime, long endTime, @Nullable String label, @Nullable String note, int kind, int flags) {
        this.index = index;
        this.total = total;
        this.rank = rank;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.note = note;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The position returned here is given to finishSizeHeader at the end, so every field write
        // must fall between the two calls.
        int sizePosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field ids 1 to 9 follow the constructor's parameter order, and each header's size, 4 or
        // 8, matches the int or long written right after it.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.total);
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.rank);
        LibraryUtils.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        LibraryUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        LibraryUtils.writeString(parcel, 6, this.label, false);
        LibraryUtils.writeString(parcel, 7, this.note, false);
        LibraryUtils.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.kind);
        LibraryUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.flags);
        LibraryUtils.finishSizeHeader(sizePosition, parcel);
    }
}

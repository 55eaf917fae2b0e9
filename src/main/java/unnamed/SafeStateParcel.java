/*
 * Immutable value of an int count, two booleans and a long timestamp that can travel in a Parcel
 * and be rebuilt through CREATOR. writeToParcel writes four numbered fields inside a size-framed
 * block, storing each boolean as int 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class SafeStateParcel extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<SafeStateParcel> CREATOR = new SafeParcelCreator6();
    public final int count;
    public final boolean flag;
    public final long timestamp;

    public final boolean active;

    public SafeStateParcel(int count, boolean flag, long timestamp, boolean active) {
        this.count = count;
        this.flag = flag;
        this.timestamp = timestamp;
        this.active = active;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The value returned here is passed to finishSizeHeader at the end, so every field write
        // must sit between these two calls.
        int size = LibraryUtils.writeSizePlaceholder(20293, parcel);

        // Each field header carries the field id, 1 to 4, and a width matching the write that
        // follows: 4 for each int and 8 for the long.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(count);

        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(flag ? 1 : 0);

        LibraryUtils.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);

        LibraryUtils.writeHeader(parcel, 4, 4);
        parcel.writeInt(active ? 1 : 0);
        LibraryUtils.finishSizeHeader(size, parcel);
    }
}

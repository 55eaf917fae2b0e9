/*
 * Immutable Parcelable wrapper for a single boolean, with value equality and a hash over that one
 * field. It writes itself to a parcel as a sized record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class BooleanParcelable3 extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<BooleanParcelable3> CREATOR = new BooleanParcelCreator();
    public final boolean value;

    public BooleanParcelable3(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof BooleanParcelable3)) {
            return false;
        }
        BooleanParcelable3 wrapper = (BooleanParcelable3) other;
        return this.value == wrapper.value;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, which keeps hashCode consistent with equals for both
        // true and false.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Reserves a size header and keeps its start position. finishSizeHeader must run last to
        // fill in the size of the record.
        int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field 1 is declared four bytes long to match the int written next, which is 1 for true
        // and 0 for false.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        LibraryUtils.finishSizeHeader(start, parcel);
    }
}

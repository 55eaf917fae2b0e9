/*
 * Wraps one boolean so it can be written to a Parcel and compared by value. Equality and hashing
 * both use only the flag, so two instances with the same flag are equal and hash alike. The shared
 * CREATOR rebuilds instances when they are read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Keep the returned position and hand it to finishSizeHeader after the last field; that
        // call closes the size block this one opens.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeHeader(parcel, 1, 4);
        // The flag is written as an int, true as 1 and false as 0, which matches the field size of
        // 4 given above.
        parcel.writeInt(this.value ? 1 : 0);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}

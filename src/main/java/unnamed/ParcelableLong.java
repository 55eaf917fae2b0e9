/*
 * Wraps one long as a Parcelable value. Two instances are equal when their values match.
 * writeToParcel writes the value as field 1 between a size placeholder and its completion, and
 * CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ParcelableLong
extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableLong> CREATOR = new LongValueCreator();
    public final long value;

    public ParcelableLong(long value) {
        this.value = Long.valueOf((long)value);
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        boolean bl = object instanceof ParcelableLong;
        if (bl) {
            bl = this.value == ((ParcelableLong)object).value;
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // Depends only on value, so it agrees with equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value from the placeholder call goes to finishSizeHeader after the long is written,
        // so these two calls must enclose every field write.
        n = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.value);
        LibraryUtils.finishSizeHeader(n, parcel);
    }
}

/*
 * Wraps one boolean as a Parcelable value with equality, hashing and a size-headered parcel
 * layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class BooleanParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new BooleanCreator();
    public final boolean value;

    public BooleanParcelable2(boolean z) {
        // Boxing and unboxing leave z unchanged.
        this.value = Boolean.valueOf(z).booleanValue();
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {

        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        return (this.value == ((BooleanParcelable2) obj).value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes a one-element array, giving 31 plus Boolean.hashCode: true gives 1262 and false
        // gives 1268, consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by the placeholder call must reach finishSizeHeader after all
        // fields are written. Field 1 carries the boolean as an int, 1 for true and 0 for false.
        int writeSizePlaceholder = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        LibraryUtils.finishSizeHeader(writeSizePlaceholder, parcel);
    }
}

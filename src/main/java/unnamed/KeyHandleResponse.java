/*
 * Parcelable value holding a timestamp and three byte sequences, each wrapped in a zzgx when
 * constructed. Equality and hashing cover all four fields. writeToParcel emits them as safe-parcel
 * fields 1 to 4 inside one size-prefixed block. Its CREATOR is a ParcelDataCreator2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.fido.zzgx;

import java.util.Arrays;

public final class KeyHandleResponse extends ParcelableBase {
    public static final Parcelable.Creator<KeyHandleResponse> CREATOR = new ParcelDataCreator2();
    public final long timestamp;
    @NonNull
    public final zzgx firstBytes;
    @NonNull
    public final zzgx secondBytes;
    @NonNull
    public final zzgx thirdBytes;

    public KeyHandleResponse(long timestamp, @NonNull byte[] firstArray, @NonNull byte[] secondArray, @NonNull byte[] thirdArray) {
        // Each array is passed to Preconditions2.h and then wrapped over its full range, from
        // offset 0 to its length.
        Preconditions2.h(firstArray);
        zzgx first = zzgx.zzl(firstArray, 0, firstArray.length);
        Preconditions2.h(secondArray);
        zzgx second = zzgx.zzl(secondArray, 0, secondArray.length);
        Preconditions2.h(thirdArray);
        zzgx third = zzgx.zzl(thirdArray, 0, thirdArray.length);
        // The wrapped values also go through Preconditions2.h before being stored.
        this.timestamp = timestamp;
        Preconditions2.h(first);
        this.firstBytes = first;
        Preconditions2.h(second);
        this.secondBytes = second;
        Preconditions2.h(third);
        this.thirdBytes = third;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Null and any non-KeyHandleResponse give false here.
        if (!(obj instanceof KeyHandleResponse)) {
            return false;
        }
        KeyHandleResponse keyHandleResponse = (KeyHandleResponse) obj;
        // A difference in the timestamp or in any of the three wrappers makes the objects unequal.
        if (this.timestamp != keyHandleResponse.timestamp || !ObjectUtil.areEqual(this.firstBytes, keyHandleResponse.firstBytes) || !ObjectUtil.areEqual(this.secondBytes, keyHandleResponse.secondBytes) || !ObjectUtil.areEqual(this.thirdBytes, keyHandleResponse.thirdBytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, with the timestamp boxed so all four
        // fit one array.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.timestamp), this.firstBytes, this.secondBytes, this.thirdBytes});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The size placeholder is written first and patched by finishSizeHeader once the fields
        // are known. Every field write must sit between these two calls.
        int i2 = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field 1 gets a header declaring 8 bytes, the size of the long written next. Fields 2 to
        // 4 are written as byte arrays taken back out of the wrappers.
        LibraryUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        LibraryUtils.writeByteArray(parcel, 2, this.firstBytes.zzm(), false);
        LibraryUtils.writeByteArray(parcel, 3, this.secondBytes.zzm(), false);
        LibraryUtils.writeByteArray(parcel, 4, this.thirdBytes.zzm(), false);
        LibraryUtils.finishSizeHeader(i2, parcel);
    }
}

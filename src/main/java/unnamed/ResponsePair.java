/*
 * Value object holding two optional zzgx tokens that can be compared, hashed and written to a
 * parcel. Equality checks both tokens with ObjectUtil.areEqual and hashCode combines the same two
 * fields with Arrays.hashCode, so equal pairs hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.fido.zzgx;

import java.util.Arrays;

public final class ResponsePair extends ParcelableBase {
    public static final Parcelable.Creator<ResponsePair> CREATOR = new ParcelableTokenCreator();
    @Nullable
    public final zzgx tokenA;
    @Nullable
    public final zzgx tokenB;

    public ResponsePair(@Nullable zzgx tokenA, @Nullable zzgx tokenB) {
        this.tokenA = tokenA;
        this.tokenB = tokenB;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ResponsePair)) {
            return false;
        }
        ResponsePair other = (ResponsePair) obj;
        return ObjectUtil.areEqual(this.tokenA, other.tokenA) && ObjectUtil.areEqual(this.tokenB, other.tokenB);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.tokenA, this.tokenB});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // start must reach finishSizeHeader after both fields are written.
        int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
        zzgx first = this.tokenA;
        // Each token is written as the bytes from its zzm, under ids 1 and 2; an absent token is
        // written as null.
        LibraryUtils.writeByteArray(parcel, 1, first == null ? null : first.zzm(), false);
        zzgx second = this.tokenB;
        LibraryUtils.writeByteArray(parcel, 2, second != null ? second.zzm() : null, false);
        LibraryUtils.finishSizeHeader(start, parcel);
    }
}

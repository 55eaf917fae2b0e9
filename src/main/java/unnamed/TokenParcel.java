/*
 * Wraps one non-empty string token as a Parcelable that is compared and hashed by that string
 * alone. Equal tokens therefore give equal hash codes through Arrays.hashCode. The token is
 * written as field 1 inside a size header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class TokenParcel extends ParcelableBase {
    public static final Parcelable.Creator<TokenParcel> CREATOR = new StringParcelCreator();
    @NonNull
    public final String tokenValue;

    public TokenParcel(@NonNull final String s) {
        Preconditions2.checkNotEmpty(s);
        this.tokenValue = s;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        return o instanceof TokenParcel && this.tokenValue.equals((Object)((TokenParcel)o).tokenValue);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.tokenValue});
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // finishSizeHeader receives the value returned here, so the string write must stay between
        // these two calls.
        final int sizeHeader = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.tokenValue, false);
        LibraryUtils.finishSizeHeader(sizeHeader, parcel);
    }
}

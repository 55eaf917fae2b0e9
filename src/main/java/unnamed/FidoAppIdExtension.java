/*
 * Holds one app id string that can be written to a Parcel and compared by value. Equality and hash
 * code depend only on appId, so two instances with the same id behave as equal keys in sets and
 * maps. The Parcel form writes the id as field 2 inside a size header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class FidoAppIdExtension extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new SingleStringParcelCreator();
    @NonNull
    public final String appId;

    public FidoAppIdExtension(@NonNull String str) {
        // appId must be non-null, because equals and hashCode dereference it without checks.
        Preconditions2.checkNotNull(str);
        this.appId = str;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FidoAppIdExtension)) {
            return false;
        }
        // Any non-instance, including null, is unequal.
        return this.appId.equals(((FidoAppIdExtension) obj).appId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.appId});
    }

    @Override
    @NonNull
    public final String toString() {
        // For example, id abc prints as FidoAppIdExtension{appid='abc'}.
        return CompositeAdapter.appendPair(new StringBuilder("FidoAppIdExtension{appid='"), this.appId, "'}");
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The returned position is passed to finishSizeHeader after the field is written. The two
        // calls bracket all fields.
        int writeSizePlaceholder = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeString(parcel, 2, this.appId, false);
        LibraryUtils.finishSizeHeader(writeSizePlaceholder, parcel);
    }
}

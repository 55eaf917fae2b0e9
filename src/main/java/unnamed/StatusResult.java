/*
 * Parcelable result pairing a Play services `Status` with an optional payload, read back through
 * the static `CREATOR`.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements StatusHolder {
    @NonNull
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResponseCreator();

    @NonNull
    public final Status status;

    @Nullable
    public final ResultPayload data;

    public StatusResult(@NonNull Status status, @Nullable ResultPayload data) {
        this.status = status;
        this.data = data;
    }

    @Override
    @NonNull
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // The header position is kept so `finishSizeHeader` can record the written size after both
        // fields. The fields are written under ids 1 and 2, which the reading side must match.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, dest);
        LibraryUtils.writeParcelable(dest, 1, this.status, flags, false);
        LibraryUtils.writeParcelable(dest, 2, this.data, flags, false);
        LibraryUtils.finishSizeHeader(headerPosition, dest);
    }
}

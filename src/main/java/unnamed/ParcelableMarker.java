/*
 * Parcels an object with no fields: writeToParcel opens a size header and closes it at once, so
 * only the header is written, and CREATOR rebuilds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableMarker extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ParcelableMarker> CREATOR = new ParcelableMarkerCreator();

    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        ArgumentChecks.checkNotNullParameter(parcel, "dest");
        int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.finishSizeHeader(start, parcel);
    }
}

/*
 * Parcelable holder of device settings, two flags, two optional int arrays and a count, written as
 * numbered fields for the ConfigParcelCreator2 set as CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelableResult extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ConfigParcelCreator2();
    public final DeviceSettings settings;
    public final boolean enabled;
    public final boolean verbose;
    @Nullable
    public final int[] firstIds;
    public final int count;
    @Nullable
    public final int[] secondIds;

    public ParcelableResult(@NonNull DeviceSettings settings, boolean enabled, boolean verbose, @Nullable int[] firstIds, int count, @Nullable int[] secondIds) {
        this.settings = settings;
        this.enabled = enabled;
        this.verbose = verbose;
        this.firstIds = firstIds;
        this.count = count;
        this.secondIds = secondIds;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The position returned here is passed to finishSizeHeader after the last field, so every
        // field write must sit between these two calls.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeParcelable(parcel, 1, this.settings, flags, false);
        // Booleans are stored as ints, 1 for true and 0 for false, each after its own header;
        // field ids 1 to 6 must stay in step with the reading side.
        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.verbose ? 1 : 0);
        LibraryUtils.writeIntArray(parcel, 4, this.firstIds, false);
        LibraryUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        LibraryUtils.writeIntArray(parcel, 6, this.secondIds, false);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}

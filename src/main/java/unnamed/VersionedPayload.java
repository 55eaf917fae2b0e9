/*
 * Immutable parcelable of version, label and count, written as safe-parcel fields 1 to 3 inside
 * one size-prefixed block. The two-argument constructor fixes the version at 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPayload extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionedPayload> CREATOR = new VersionedPayloadCreator();
    public final int version;
    public final String label;
    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field has to be written between this placeholder and finishSizeHeader, so that the
        // recorded length covers them all.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        LibraryUtils.writeString(parcel, 2, this.label, false);
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }

    /**
     * The version is taken as given, with no range check.
     */
    public VersionedPayload(int version, String label, int count) {
        this.version = version;
        this.label = label;
        this.count = count;
    }

    public VersionedPayload(String label, int count) {
        this.version = 1;
        this.label = label;
        this.count = count;
    }
}

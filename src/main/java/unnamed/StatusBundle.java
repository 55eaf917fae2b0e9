/*
 * Immutable holder of a version, a status and a metadata Bundle. It is written to a parcel as
 * fields 1, 2 and 3, and its CREATOR is a StatusBundleCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class StatusBundle extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<StatusBundle> CREATOR = new StatusBundleCreator();

    public final int version;
    public final int status;
    public final Bundle metadata;

    public StatusBundle(int version, int status, Bundle metadata) {
        super();
        this.version = version;
        this.status = status;
        this.metadata = metadata;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // 20293 is the object header id
        final int begin = LibraryUtils.writeSizePlaceholder(20293, out);
        // The 4 is the byte size of the int written next.
        LibraryUtils.writeHeader(out, 1, 4);
        out.writeInt(this.version);
        LibraryUtils.writeHeader(out, 2, 4);
        out.writeInt(this.status);
        final var meta = this.metadata;
        LibraryUtils.writeBundle(out, 3, meta, false);
        // begin, returned by writeSizePlaceholder, is handed back here only after all three fields
        // are written.
        LibraryUtils.finishSizeHeader(begin, out);
    }
}

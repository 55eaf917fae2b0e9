/*
 * Holds a version number and a NamedIdMap for parceling. They are written as one size-prefixed
 * block, with field 1 the int version and field 2 the payload. The one-argument constructor sets
 * the version to 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadParcelCreator();
    public final int version;
    public final NamedIdMap payload;

    public PayloadParcel(int version, NamedIdMap payload) {
        this.version = version;
        this.payload = payload;
    }

    public PayloadParcel(NamedIdMap payload) {
        this.version = 1;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start marks the size placeholder that finishSizeHeader fills in. These two calls must
        // surround all the field writes.
        int start = LibraryUtils.writeSizePlaceholder(20293, out);
        LibraryUtils.writeHeader(out, 1, 4);
        out.writeInt(this.version);
        LibraryUtils.writeParcelable(out, 2, this.payload, flags, false);
        LibraryUtils.finishSizeHeader(start, out);
    }
}

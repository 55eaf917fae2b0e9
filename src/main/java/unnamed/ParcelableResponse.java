/*
 * Parcelable result holding a version code, a connection result and an optional nested request,
 * written as numbered fields inside a size-prefixed block; CREATOR is a ResponseCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ParcelableResponse extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new ResponseCreator();
    public final int versionCode;
    public final ConnectionError connectionResult;
    @Nullable public final AccountAccessorRequest extraParcel;

    public ParcelableResponse(int version, ConnectionError connectionResult, @Nullable AccountAccessorRequest response) {
        this.versionCode = version;
        this.connectionResult = connectionResult;
        this.extraParcel = response;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Reserves the block header; finishSizeHeader fills in the size once every field is
        // written, so it must stay last.
        int start = LibraryUtils.writeSizePlaceholder(20293, dest);
        LibraryUtils.writeHeader(dest, 1, 4);
        dest.writeInt(versionCode);
        // extraParcel may be null here; fields 2 and 3 are written the same way.
        LibraryUtils.writeParcelable(dest, 2, connectionResult, flags, false);
        LibraryUtils.writeParcelable(dest, 3, extraParcel, flags, false);
        LibraryUtils.finishSizeHeader(start, dest);
    }
}

/*
 * Parcelable wrapper around a single Bundle, written in the size-headed field format handled by
 * LibraryUtils and read back through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ResponseBundle extends SafeParcelableBase {

    public static final Parcelable.Creator<ResponseBundle> CREATOR = new ResponseBundleCreator();

    @NonNull
    public final Bundle responseBundle;

    public ResponseBundle(@NonNull Bundle bundle) {
        super();
        responseBundle = bundle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The position returned by writeSizePlaceholder is handed to finishSizeHeader after the
        // bundle is written as field 1, so any new field must be written between these two calls.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeBundle(parcel, 1, this.responseBundle, false);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}

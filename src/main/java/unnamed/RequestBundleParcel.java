/*
 * Parcelable holding a non-null request Bundle; CREATOR rebuilds it, and writeToParcel writes it
 * as field 1 inside a size-prefixed header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class RequestBundleParcel extends ParcelableBase {
    public static final Parcelable.Creator<RequestBundleParcel> CREATOR = new BundleParcelCreator2();
    public final Bundle requestBundle;

    public RequestBundleParcel(@NonNull Bundle bundle) {
        ArgumentChecks.requireNonNull(bundle, "requestBundle");
        this.requestBundle = bundle;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ArgumentChecks.requireNonNull(dest, "dest");
        // The header placeholder goes first and is finished last, after the bundle, so its
        // recorded size covers everything written in between.
        int sizePosition = LibraryUtils.writeSizePlaceholder(20293, dest);
        LibraryUtils.writeBundle(dest, 1, this.requestBundle, false);
        LibraryUtils.finishSizeHeader(sizePosition, dest);
    }
}

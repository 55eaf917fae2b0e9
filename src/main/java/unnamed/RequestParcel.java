/*
 * Parcelable wrapper around one request Bundle, which is written as field 1 between a size header
 * and its finishing call.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class RequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new BundleHolderCreator();
    public final Bundle requestBundle;

    /**
     * The bundle is checked for null by ArgumentChecks under the parameter name "requestBundle"
     * before the field is assigned.
     */
    public RequestParcel(@NonNull Bundle bundle) {
        ArgumentChecks.checkParameterNotNull(bundle, "requestBundle");
        this.requestBundle = bundle;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        ArgumentChecks.checkParameterNotNull(parcel, "dest");
        int writeSizePlaceholder = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeBundle(parcel, 1, this.requestBundle, false);
        LibraryUtils.finishSizeHeader(writeSizePlaceholder, parcel);
    }
}

/*
 * Parcelable carrying one Bundle, written as field 1 between beginHeader and finishHeader, with
 * the start position from beginHeader handed back to finishHeader; BundleWrapperCreator serves as
 * CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasBundleParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ExtrasBundleParcelable> CREATOR = new BundleWrapperCreator();
    public final Bundle extras;

    public ExtrasBundleParcelable(Bundle bundle) {
        extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = LibraryUtils.beginHeader(20293, parcel);
        LibraryUtils.writeBundle(parcel, 1, extras, false);
        LibraryUtils.finishHeader(start, parcel);
    }
}

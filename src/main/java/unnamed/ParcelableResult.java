/*
 * writeToParcel passes the parcel through helper calls and writes no fields of its own. The shared
 * creator rebuilds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableResult extends z2 {

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        ne1.f(parcel, "dest");
        kq.O(kq.N(20293, parcel), parcel);
    }
}

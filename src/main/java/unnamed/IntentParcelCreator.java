/*
 * Rebuilds a PendingIntentParcel from a SafeParcel-encoded Parcel, and creates typed arrays of it
 * for the Parcelable framework.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        // end marks where this object's data stops, and the loop reads one field header at a time
        // until the data position reaches it.
        int end = SafeParcelReader.y(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are compared with 1; a match is read as the
            // PendingIntent, and any other value is passed to x.
            if ((65535 & readInt) != 1) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                pendingIntent = SafeParcelReader.f(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        // When no header matched 1, the parcel is built with a null PendingIntent.
        return new PendingIntentParcel(pendingIntent);
    }

    @Override
    @NonNull
    public final Object[] newArray(int i) {
        return new PendingIntentParcel[i];
    }
}

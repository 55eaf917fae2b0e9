/*
 * Rebuilds a PendingIntentParcel from a safe-parcel. It reads field headers until the object's end
 * position, keeps field 1 as a PendingIntent and skips every other field.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; any id other than
            // 1 is skipped.
            if (((char) readInt) != 1) {
                SafeParcelReader.x(readInt, parcel);
            } else {
                pendingIntent = SafeParcelReader.f(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        // Checks that reading stopped at the object's end; if field 1 never appeared, the result
        // wraps null.
        SafeParcelReader.l(y, parcel);
        return new PendingIntentParcel(pendingIntent);
    }

    @Override
    @NonNull
    public final Object[] newArray(int i) {
        return new PendingIntentParcel[i];
    }
}

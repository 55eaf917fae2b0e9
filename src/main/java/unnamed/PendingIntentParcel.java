/*
 * Wraps one PendingIntent so it can travel through a Parcel, written as field 1 inside an object
 * header; CREATOR holds the IntentParcelCreator that reads it back.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class PendingIntentParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PendingIntentParcel> CREATOR;

    static {
        CREATOR = new IntentParcelCreator();
    }

    public final PendingIntent pendingIntent;

    public PendingIntentParcel(@NonNull final PendingIntent pendingIntent) {
        ArgumentChecks.checkNotNull(pendingIntent, "pendingIntent");
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        ArgumentChecks.checkNotNull(parcel, "dest");
        // The start position returned here goes to finishObjectHeader after the last field, so any
        // new field must be written between these two calls.
        final int headerStart = LibraryUtils.beginObjectHeader(20293, parcel);
        LibraryUtils.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        LibraryUtils.finishObjectHeader(headerStart, parcel);
    }
}

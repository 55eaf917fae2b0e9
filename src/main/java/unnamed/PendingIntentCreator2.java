/*
 * Rebuilds a PlayReviewInfo from a parcel by reading a PendingIntent and then an int flag. This
 * order must match the order in which they were written.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(PendingIntentInfo.class.getClassLoader());
        // Any nonzero int reads as true.
        boolean flag = parcel.readInt() != 0;
        return new PlayReviewInfo(pendingIntent, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PendingIntentInfo[size];
    }
}

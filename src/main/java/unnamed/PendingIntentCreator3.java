/*
 * Rebuilds a PendingIntentHolder from a parcel by reading header-tagged fields up to the bound
 * from y and keeping one PendingIntent decoded through PendingIntent.CREATOR.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentCreator3 implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new PendingIntentHolder[i];
    }

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only a header whose low 16 bits equal 1 supplies the intent, and other headers go to
            // x. If no such header appears, the holder receives null.
            if (((char) header) != 1) {
                SafeParcelReader.x(header, parcel);
            } else {
                pendingIntent = SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new PendingIntentHolder(pendingIntent);
    }
}

/*
 * Rebuilds a Status from a parcel written as numbered fields. The low 16 bits of each header pick
 * the field: 1 the code, 2 the message, 3 a PendingIntent, 4 a ConnectionError. Other ids go to
 * SafeParcelReader.x. Fields absent from the parcel keep 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator2 implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new Status[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int i = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionError connectionError = null;
        // Reads headers until the position reaches end, the value from the first reader call; the
        // later l call is given the same end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.s(header, parcel);
            } else if (c == 2) {
                str = SafeParcelReader.g(header, parcel);
            } else if (c == 3) {
                pendingIntent = SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
            } else if (c != 4) {
                SafeParcelReader.x(header, parcel);
            } else {
                connectionError = SafeParcelReader.f(parcel, header, ConnectionError.CREATOR);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new Status(i, str, pendingIntent, connectionError);
    }
}

/*
 * Rebuilds a StatusResult from a Parcel, reading until the data position reaches the value from y.
 * Field 1 is read as a Status and field 2 as a ResultPayload, each through its own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // Both start null and stay null when their field is absent, so StatusResult may receive
        // null for either.
        Status status = null;
        ResultPayload resultPayload = null;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    // Any other field id is passed to x.
                    SafeParcelReader.x(readInt, parcel);
                } else {
                    resultPayload = SafeParcelReader.f(parcel, readInt, ResultPayload.CREATOR);
                }
            } else {
                status = SafeParcelReader.f(parcel, readInt, Status.CREATOR);
            }
        }
        SafeParcelReader.l(y, parcel);
        return new StatusResult(status, resultPayload);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StatusResult[i];
    }
}

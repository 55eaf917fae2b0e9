/*
 * Rebuilds a TrackingSchedule from a safe-parcel encoding. It reads tagged fields into locals for
 * ids 1 to 6 and records which ids were seen. Absent fields keep their null or zero defaults. The
 * set of seen ids is passed to the constructor along with the values.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // Ids of the fields present in the parcel
        HashSet hashSet = new HashSet();
        int i = 0;
        String str = null;
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        SafeStateParcel safeStateParcel = null;
        int i2 = 0;
        // Fields are read while the parcel position is below y.
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id. Ids outside 1
            // to 6 go to SafeParcelReader.x and set nothing.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.s(readInt, parcel);
                    hashSet.add(1);
                    break;
                case 2:
                    str = SafeParcelReader.g(readInt, parcel);
                    hashSet.add(2);
                    break;
                case 3:
                    i2 = SafeParcelReader.s(readInt, parcel);
                    hashSet.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.c(readInt, parcel);
                    hashSet.add(4);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.f(parcel, readInt, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    safeStateParcel = SafeParcelReader.f(parcel, readInt, SafeStateParcel.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        // The loop stops only at or past y. Ending exactly at y returns the object; any later
        // position throws ParseException with y in the message.
        if (parcel.dataPosition() == y) {
            return new TrackingSchedule(hashSet, i, str, i2, bytes, pendingIntent, safeStateParcel);
        }
        throw new SafeParcelReader.ParseException(IntFormatter.concat(y, "Overread allowed size end="), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TrackingSchedule[i];
    }
}

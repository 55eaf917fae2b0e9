/*
 * Reads a LocationAvailability from a Parcel field by field. Each field starts with an int whose
 * low 16 bits choose the case, values for ids 1 to 5 are kept, and any id not read keeps its
 * default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;

/**
 * Creator for {@link LocationAvailability}.
 */
public final class LocationAvailabilityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int headPos = SafeParcelReader.y(parcel);
        // Defaults used when a field is absent: 1 for ids 1 and 2, 0 for id 3, 1000 for id 4 and
        // null for id 5.
        int geofenceStatus = 1;
        long elapsedRealtimeUncertaintyNanos = 0;
        int cellStatus;
        cellStatus = 1000;
        LocationStatusEntry[] locationEvents = null;
        int wifiStatus = 1;
        while (parcel.dataPosition() < headPos) {
            final int i = parcel.readInt();
            // Casting to char keeps the low 16 bits, so an int of 0x00080003 selects case 3.
            switch ((char) i) {
                case 1:
                    wifiStatus = SafeParcelReader.s(i, parcel);
                    break;
                case 2:
                    geofenceStatus = SafeParcelReader.s(i, parcel);
                    break;
                case 3:
                    elapsedRealtimeUncertaintyNanos = SafeParcelReader.u(i, parcel);
                    break;
                case 4:
                    cellStatus = SafeParcelReader.s(i, parcel);
                    break;
                case 5:
                    locationEvents = SafeParcelReader.j(parcel, i, LocationStatusEntry.CREATOR);
                    break;
                case 6:
                    // Read but not used
                    SafeParcelReader.m(i, parcel);
                    break;
                default:
                    SafeParcelReader.x(i, parcel);
            }
        }
        SafeParcelReader.l(headPos, parcel);
        // The constructor takes id 4's value first, then ids 1, 2, 3 and 5, so its argument order
        // differs from the field ids.
        return new LocationAvailability(cellStatus, wifiStatus, geofenceStatus,
                elapsedRealtimeUncertaintyNanos, locationEvents);
    }

    @Override
    public final Object[] newArray(int length) {
        return new LocationAvailability[length];
    }
}

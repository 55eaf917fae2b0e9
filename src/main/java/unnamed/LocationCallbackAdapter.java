/*
 * Base class with empty location-result and availability callbacks, so subclasses override only
 * the ones they need.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackAdapter {
    public void onLocationResult(@NonNull LocationResult locationResult) {
    }

    public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
    }
}

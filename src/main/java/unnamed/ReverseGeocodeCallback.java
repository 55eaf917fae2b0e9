/*
 * Receives a reverse-geocode result for one location row and either stores the address or falls
 * back to the geofence display.
 */
package unnamed;

import android.location.Address;

import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.concurrent.ThreadPoolExecutor;

public final class ReverseGeocodeCallback implements AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener {

    public final HistoryAdapter owner;
    public final LocationEntity location;
    public final HistoryAdapter.HistoryViewHolder callback;

    public ReverseGeocodeCallback(HistoryAdapter owner, LocationEntity location, HistoryAdapter.HistoryViewHolder callback) {
        this.owner = owner;
        this.location = location;
        this.callback = callback;
    }

    @Override
    public final void onAddressResolved(Address address) {
        // A null address leaves the empty string, so it is still stored and the update runs.
        String addressString = "";
        if (address != null) addressString = AddressGeocoder.formatAddress(address);
        // Only a null result from formatAddress reaches the fallback, which binds the row's
        // geofence item instead of persisting an address.
        if (addressString != null) {
            location.setAddress(addressString);
            ((ThreadPoolExecutor) BackgroundExecutors.getExecutor()).execute(new LocationUpdateRunnable(owner, location));
        } else {
            HistoryAdapter.bindGeofenceItem(callback, location);
        }
    }
}

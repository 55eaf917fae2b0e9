/*
 * Serves two unrelated callbacks. The meaning of target and argument depends on which callback
 * fires: an AddLocationFragment with a Location for reverse geocoding, or a
 * ChatGroupCreateActivity for a permission result.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

import com.mapbox.geojson.Point;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;

public final class ForwardingAction implements PermissionListener, AddressGeocoder.ReverseGeocodeTask.ReverseGeocodeListener {
    public final Object target;
    public final Object argument;

    public ForwardingAction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onAddressResolved(Address address) {
        AddLocationFragment target = (AddLocationFragment) this.target;
        Location argument = (Location) this.argument;

        // A late geocoding result is dropped if the fragment is no longer attached.
        if (target.isDetached() || !target.isAdded()) return;
        // A null address leaves the place unset.
        if (address != null) {
            target.setPlaceFromLocation(argument, address);
            return;
        }
        Point center = GeoUtils.USA_CENTER;
    }

    @Override
    public void onPermissionResult(boolean isApproved) {
        // The create button follows the name and member check; isApproved is not read.
        ((ChatGroupCreateActivity) this.target).refreshSelection();
    }
}

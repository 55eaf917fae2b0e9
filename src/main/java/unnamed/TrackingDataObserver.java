package unnamed;

import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0: the tracked device's data while real-time tracking runs; each new last fix moves the
 * tracked kid's marker through showRealTimeMarker.
 */
public final class TrackingDataObserver implements Observer<DeviceData> {
    public final GMapFragment fragment;
    public final int kind;

    public TrackingDataObserver(GMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(DeviceData deviceData) {
        GMapFragment fragment = this.fragment;
        if (deviceData == null || !fragment.trackingActive || fragment.mapAnnotations == null
                || fragment.deviceEntries == null) {
            return;
        }
        KidData kid = null;
        for (TrackingViewModel.DeviceEntry entry : fragment.deviceEntries) {
            if (entry.active) {
                kid = entry.kidData;
            }
        }
        LocationEntity location = deviceData.getLastSuccessfulLocation();
        List<GeoPlaceEntity> places = fragment.trackingViewModel.savedLocationsLiveData.getValue();
        if (location == null || kid == null || kid.getKidProfile() == null) {
            return;
        }
        fragment.showRealTimeMarker(kid.getKidProfile(),
                Point.fromLngLat(location.getLongitude(), location.getLatitude()), location,
                LocationEntity.getLocationDescription(fragment.getContext(), location,
                        places == null ? new ArrayList<>() : places, false));
    }
}

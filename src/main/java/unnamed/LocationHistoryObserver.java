/*
 * Draws a device's location history on the map the first time the history LiveData emits, then
 * detaches. onChanged reads and writes the GMapFragment's map, annotation helper, tracker-position
 * list and initialCameraSet flag. It then removes its own LiveData's observers and the fragment's
 * tracking observers, so each registration draws at most once.
 */
package unnamed;

import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mapbox.geojson.Point;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public final class LocationHistoryObserver implements Observer {
    public final GMapFragment fragment;
    public final LiveData liveData;

    public LocationHistoryObserver(GMapFragment gMapFragment, LiveData liveData) {
        this.fragment = gMapFragment;
        this.liveData = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List<HistoryNotification> list = (List) obj;
        GMapFragment gMapFragment = this.fragment;
        ArrayList arrayList = gMapFragment.trackerPositions;
        // Draws only once the map exists and tracking is on; each history entry is drawn from the
        // first of its locations, so every entry needs at least one.
        if (gMapFragment.mapboxMap != null && gMapFragment.trackingActive) {
            if (!gMapFragment.initialCameraSet && !list.isEmpty()) {
                gMapFragment.mapAnnotations.addAnnotation(list.get(0).getLocations().get(0).getLocation(), gMapFragment.dotBitmap, gMapFragment.getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(list.get(0).getLocations().get(0).getTimeStamp(), gMapFragment.getContext())), (list.get(0).getLocations().get(0).getAddress()));
                // For n entries this adds n markers and n-1 segments joining neighbours; with 3
                // entries the lines run 0 to 1 and 1 to 2, and the loop stores the points of
                // entries 0 and 1.
                int i = 1;
                while (i < list.size()) {
                    arrayList.add((list.get(i - 1).getLocations().get(0).getLocation()));
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(((list.get(i - 1).getLocations().get(0).getLocation())));
                    arrayList2.add(((list.get(i).getLocations().get(0).getLocation())));
                    gMapFragment.mapAnnotations.addPolylineAnnotation(arrayList2, Color.parseColor("#ED7000"), 3.0d, 1.0d);
                    gMapFragment.mapAnnotations.addAnnotation(list.get(i).getLocations().get(0).getLocation(), gMapFragment.dotBitmap, gMapFragment.getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(list.get(i).getLocations().get(0).getTimeStamp(), gMapFragment.getContext())), (list.get(i).getLocations().get(0).getAddress()));
                    i++;
                }
                // Adds one more point after the loop, built from the longitude and latitude of the
                // entry picked by getFromEnd.
                arrayList.add(Point.fromLngLat(((HistoryNotification) MultiHelper.getFromEnd(1, list)).getLocations().get(0).getLongitude(),
                        ((HistoryNotification) MultiHelper.getFromEnd(1, list)).getLocations().get(0).getLatitude()));
            }
            // Set even when the list was empty, so a later emission will not draw the history.
            gMapFragment.initialCameraSet = true;
        }
        // Both observers are removed whatever the map state, so nothing more is drawn from these
        // streams.
        gMapFragment.trackingLiveData.removeObservers(gMapFragment.getViewLifecycleOwner());
        LifecycleOwner viewLifecycleOwner = gMapFragment.getViewLifecycleOwner();
        this.liveData.removeObservers(viewLifecycleOwner);
    }
}

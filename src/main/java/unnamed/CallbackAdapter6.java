package unnamed;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;

import java.io.File;

/**
 * Merged callback: kind picks what the target is. Kind 2: a downloaded log file is posted to the
 * target MutableLiveData. Kind 10: the add-location map went idle, and the place under the
 * camera centre is looked up for the target AddLocationFragment.
 */
public final class CallbackAdapter6 implements MapIdleCallback {
    public final Object target;
    public final int kind;

    public CallbackAdapter6(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onFileReady(File file) {
        ((MutableLiveData) this.target).postValue(file);
    }

    public void run(MapIdle idle) {
        AddLocationFragment fragment = (AddLocationFragment) this.target;
        // The place under the camera centre is looked up only while both flags are set;
        // searchEnabled is set again after every idle event.
        if (fragment.searchEnabled && fragment.requireSearchText && fragment.getActivity() != null) {
            Point center = fragment.mapboxMap.getCameraState().getCenter();
            Location location = new Location("map");
            location.setLatitude(center.latitude());
            location.setLongitude(center.longitude());
            fragment.onSuccess(location);
        }
        fragment.searchEnabled = true;
    }
}

package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;

/**
 * View binding of fragment_map_view: a FrameLayout holding the map view. MapViewFragment finds the
 * views and builds it.
 */
public final class FragmentMapViewBinding implements ViewBinding {
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout rootView;

    public FragmentMapViewBinding(@NonNull MapView mapView, @NonNull FrameLayout rootView) {
        this.mapView = mapView;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

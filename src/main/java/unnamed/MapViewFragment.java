/*
 * Hosts one map view in a fragment and passes part of the fragment lifecycle on to it.
 * onCreateView inflates the layout, finds the map view child and keeps it in a binding.
 * onDestroyView, onLowMemory and onStop then reach the map through that binding, so they depend on
 * onCreateView having succeeded first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.cybemex.gizmopal.R;

public class MapViewFragment extends Fragment {
    public FragmentMapViewBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_map_view, viewGroup, false);
        int i = R.id.mapview;
        MapView mapView = (MapView) ViewBindings.findChildViewById(inflate, R.id.mapview);
        if (mapView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            this.binding = new FragmentMapViewBinding(mapView, frameLayout);
            return frameLayout;
        }
        // A layout without the mapview child fails here with the resource name of the missing id,
        // rather than leaving binding null for the later lifecycle calls.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The map is destroyed before the superclass tears down the view.
        this.binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment, android.content.ComponentCallbacks
    public final void onLowMemory() {
        super.onLowMemory();
        this.binding.mapView.onLowMemory();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        this.binding.mapView.onStop();
    }
}

// Stand-in for the map module's OnMapReadyCallback (see stubs/com/pelvatix/location/maps/MapView):
// what MapView.getMapAsync reports to.
package unnamed;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull MapStyle mapStyle);

    void onMapError(@NonNull MapError error);
}

/*
 * STAND-IN, not the library: the Mapbox Maps v10 gestures extension (R8 merged it into the app under this
 * name). The SDK is not served; it hands out the map view's gestures plugin.
 */
package unnamed;

import com.mapbox.maps.MapView;

/**
 * The gestures plugin of a map view.
 */
public final class MapGestureController {
    public static GestureInputTarget create(MapView mapView) {
        return mapView.getPlugin("MAPBOX_GESTURES_PLUGIN_ID");
    }
}

/*
 * Mapbox map-loading error callback that passes each MapLoadingError straight on to
 * NativeObserver.g and keeps no state.
 */
package unnamed;

import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorCallback;
import com.mapbox.maps.NativeObserver;

public final class MapLoadingErrorForwarder implements MapLoadingErrorCallback {
    @Override
    public final void run(MapLoadingError mapLoadingError) {
        NativeObserver.g(mapLoadingError);
    }
}

/*
 * Cancelable whose cancel() only delegates to the static MapboxMap.x() call.
 */
package unnamed;

import com.mapbox.common.Cancelable;
import com.mapbox.maps.MapboxMap;

public final class MapCancelable2 implements Cancelable {
    @Override // com.mapbox.common.Cancelable
    public final void cancel() {
        MapboxMap.x();
    }
}

/*
 * A Cancelable whose cancel() makes one static MapboxMap call and uses no instance state.
 */
package unnamed;

import com.mapbox.common.Cancelable;
import com.mapbox.maps.MapboxMap;

public final class MapCancelable implements Cancelable {

    @Override // com.mapbox.common.Cancelable

    public final void cancel() {
        MapboxMap.w();
    }
}

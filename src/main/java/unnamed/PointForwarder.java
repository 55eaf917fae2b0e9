/*
 * Passes each received Point on to every listener in the MapPointSource's pointListeners, in that
 * collection's iteration order, on the calling thread.
 */
package unnamed;

import com.mapbox.geojson.Point;

public final class PointForwarder implements PointListener {
  public final MapPointSource mapView;

  public PointForwarder(MapPointSource mapView) {
    this.mapView = mapView;
  }

  @Override
  public final void onPoint(Point it) {
    for (PointListener listener : mapView.pointListeners) {
      listener.onPoint(it);
    }
  }
}

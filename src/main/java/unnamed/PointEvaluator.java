/*
 * Animates a map point by linear interpolation between the start and end longitude and latitude.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;

public final class PointEvaluator implements TypeEvaluator {

   @Override
   public final Object evaluate (float time, Object start, Object end) {

      final Point p1 = (Point) start;
      final Point p2 = (Point) end;
      double latDiff, lngDiff;

      if (time == 1.0F) {
         return p2;
      } else if (time == 0.0F) {
         return p1;
      }

      lngDiff = (p2.longitude () - p1.longitude ());
      latDiff = (p2.latitude () - p1.latitude ());

      if ((lngDiff == 0.0D) && (latDiff == 0.0D)) {
         return p1;
      }

      // At time 0.5 from (0, 0) to (10, 20) this gives (5, 10); fractions outside 0 to 1
      // extrapolate past the endpoints.
      return Point.fromLngLat ((lngDiff * time) + p1.longitude (), (latDiff * time) + p1.latitude ());
   }
}

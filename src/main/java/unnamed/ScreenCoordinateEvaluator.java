/*
 * Interpolates linearly between two screen coordinates for an animator. Fractions 0 and 1, and a
 * start equal to the end, return the given objects themselves. For example, from (0,10) to
 * (100,30) at 0.25 gives (25,15).
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.mapbox.maps.ScreenCoordinate;

public final class ScreenCoordinateEvaluator implements TypeEvaluator<ScreenCoordinate> {
    @Override
    public ScreenCoordinate evaluate(float fraction, ScreenCoordinate screenCoordinate0, ScreenCoordinate screenCoordinate1) {
        if (fraction == 1.0f) {
            return screenCoordinate1;
        }
        if (fraction == 0.0f) {
            return screenCoordinate0;
        }
        double diffX = screenCoordinate1.getX() - screenCoordinate0.getX();
        double diffY = screenCoordinate1.getY() - screenCoordinate0.getY();
        return diffX == 0.0d && diffY == 0.0d ? screenCoordinate0 : new ScreenCoordinate(diffX * ((double) fraction) + screenCoordinate0.getX(), ((double) fraction) * diffY + screenCoordinate0.getY());
    }
}

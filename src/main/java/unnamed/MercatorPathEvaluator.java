/*
 * Interpolates a map position along a straight line in Mercator space for an animator, with
 * progress along the line shaped by a hyperbolic curve. The start and end points, curve parameters
 * and elevation are fixed at construction. evaluate ignores the start and end values the animator
 * passes and projects the blended coordinate back through the PathState's projection at the stored
 * elevation.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;

public final class MercatorPathEvaluator implements TypeEvaluator {


    public final MercatorCoordinate startPoint;
    public final boolean stationary;
    public final double radius;
    public final double angle;
    public final PathState path;
    public final double scaleFactor;
    public final double elevation;
    public final double distance;


    public final MercatorCoordinate endPoint;


    public MercatorPathEvaluator(PathState pathState, double d, MercatorCoordinate mercatorCoordinate, MercatorCoordinate mercatorCoordinate2, double d2, boolean z, double d3, double d4, double d5) {
        this.path = pathState;
        this.distance = d;
        this.startPoint = mercatorCoordinate;
        this.endPoint = mercatorCoordinate2;
        this.elevation = d2;
        this.stationary = z;
        this.scaleFactor = d3;
        this.angle = d4;
        this.radius = d5;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        Point point = (Point) obj;
        Point point2 = (Point) obj2;

        // A NaN fraction is treated as the start of the animation.
        if (Float.isNaN(f))
            f = 0.0f;

        double d = f * this.distance;

        double d2 = 1.0;
        // Fraction 1 maps straight to the end point without evaluating the curve. A stationary
        // path stays at the start point for every other fraction.
        if (f != 1.0f) {
            if (this.stationary)
                d2 = 0.0;
            else {
                double d3 = this.angle;
                // With angle 0 this reduces to tanh(1.42 * f * distance) * scaleFactor / 2.0164 /
                // radius. For example, f * distance = 0 gives 0, which is the start point.
                d2 = ((Math.cosh(d3) * Math.tanh((1.42d * d) + d3))
                                - Math.sinh(d3))
                        * this.scaleFactor
                        / 2.0164d
                        / this.radius;
            }
        }
        MercatorCoordinate mercatorCoordinate = this.startPoint;
        double x = mercatorCoordinate.getX();
        MercatorCoordinate mercatorCoordinate2 = this.endPoint;
        // Linear blend of the two points by d2: 0 gives the start, 1 the end and 0.5 the midpoint,
        // in both x and y.
        double x2 = ((mercatorCoordinate2.getX() - mercatorCoordinate.getX()) * d2) + x;
        double y = mercatorCoordinate.getY();
        MercatorCoordinate mercatorCoordinate3 = new MercatorCoordinate(x2, ((mercatorCoordinate2.getY() - mercatorCoordinate.getY()) * d2) + y);
        return this.path.projection.unproject(mercatorCoordinate3, this.elevation);
    }
}

/*
 * Subclass of BaseMarkerDrawable that only forwards its settings and float.
 */
package unnamed;

public final class FractionalMarkerDrawable extends BaseMarkerDrawable {
    public FractionalMarkerDrawable(ConsentPolicy settings, float f) {
        super(settings, f);
    }
}

package unnamed;

/**
 * Holds a fixed point together with mutable scale and bounds values.
 */
public final class Geometry2D {

    /**
     * x and y are fixed at construction. Scale and bounds start at 0 and may change later.
     */
    public final float x;
    public final float y;

    public float scaleX;
    public float scaleY;

    public float top;
    public float right;
    public float bottom;
    public float left;

    public Geometry2D(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}

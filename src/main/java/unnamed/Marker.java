package unnamed;

/**
 * A screen that its callbacks may close.
 */
public interface Marker {
    void finishActivity();
}

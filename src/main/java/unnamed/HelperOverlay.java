package unnamed;

/**
 * The map screen's helper overlay. GMapFragment only holds a reference (overlayHelper); nothing in
 * the app sets or reads it.
 */
public final class HelperOverlay {
}

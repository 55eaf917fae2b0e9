/*
 * STAND-IN, not the library: the Mapbox Maps v10 gestures plugin's map click listener (R8 merged it into the app
 * under this name). The plugin is not served; nothing here delivers clicks, the app's listener only has to exist.
 */
package unnamed;

/**
 * Told of a click on the map; true when the click was handled.
 */
public interface ToggleHandler {
    boolean toggle();
}

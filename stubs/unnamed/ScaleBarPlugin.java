/*
 * STAND-IN, not the library: a Mapbox Maps v10 map plugin (R8 merged it into the app under this name). The
 * SDK is not served and its renderer is native; this plain stand-in only keeps the state the app sets.
 */
package unnamed;

/**
 * The scale bar plugin.
 */
public class ScaleBarPlugin {
    public boolean enabled;

    public void enable() {
        enabled = true;
    }
}

/*
 * STAND-IN, not the library: the Mapbox Maps v10 map plugin interface (R8 merged it into the app under
 * this name). The SDK is not served and its renderer is native; this plain stand-in marks a plugin the map hands out.
 */
package unnamed;

/**
 * A plugin of the map, handed out by id.
 */
public interface MapPlugin {
}

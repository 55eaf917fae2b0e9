/*
 * STAND-IN, not the library: the Mapbox Maps v10 plugin part told of the map's size (R8 merged it into the app under
 * this name). The SDK is not served and its renderer is native; this plain stand-in declares no members, as the app calls none.
 */
package unnamed;

/**
 * A plugin told when the map's size changes.
 */
public interface MapSizeAware {
}

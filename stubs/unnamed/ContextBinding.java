/*
 * STAND-IN, not the library: the Mapbox Maps v10 plugin part bound to the view's context (R8 merged it into the app under
 * this name). The SDK is not served and its renderer is native; this plain stand-in declares no members, as the app calls none.
 */
package unnamed;

/**
 * A plugin bound to the map view's context.
 */
public interface ContextBinding {
}

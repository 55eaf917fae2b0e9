/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.renderer.MapboxRenderer, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps.renderer;

public class MapboxRenderer {
    public static Object c(com.mapbox.maps.renderer.MapboxRenderer a0, com.mapbox.maps.RenderFrameFinished a1) { return null; }
}

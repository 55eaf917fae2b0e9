/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.MapController, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class MapController {
    public void updateCamera(com.mapbox.maps.CameraState a0) {}
    public static Object e(com.mapbox.maps.MapController a0, com.mapbox.maps.StyleDataLoaded a1) { return null; }
}

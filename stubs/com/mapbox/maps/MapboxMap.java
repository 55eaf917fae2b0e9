/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.MapboxMap, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class MapboxMap {
    public CameraOptions cameraForCoordinates(java.util.ArrayList a0, com.mapbox.maps.EdgeInsets a1, double a2, double a3) { return null; }
    public CameraOptions cameraForCoordinates(java.util.List a0, com.mapbox.maps.EdgeInsets a1, java.lang.Double a2, java.lang.Double a3) { return null; }
    public CameraState getCameraState() { return null; }
    public Object loadStyle(java.lang.String a0) { return null; }
    public static Object d(com.mapbox.bindgen.Expected a0) { return null; }
    public static Object e(com.mapbox.bindgen.Expected a0) { return null; }
    public static Object i(com.mapbox.maps.interactions.FeatureStateCallback a0, com.mapbox.maps.interactions.FeaturesetFeature a1, com.mapbox.bindgen.Value a2) { return null; }
    public static Object q(com.mapbox.maps.NativeObserver a0, com.mapbox.maps.MapLoadingError a1) { return null; }
    public static Object r(com.mapbox.bindgen.Expected a0) { return null; }
    public static Object t(com.mapbox.maps.MapLoadingError a0) { return null; }
    public static Object u(com.mapbox.maps.MapboxMap a0, com.mapbox.maps.MapLoadingError a1) { return null; }
    public Object setCamera(com.mapbox.maps.CameraOptions a0) { return null; }
}

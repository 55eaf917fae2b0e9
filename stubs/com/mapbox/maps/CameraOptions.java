/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.CameraOptions, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class CameraOptions {
    public Object getZoom() { return null; }
    public Object toBuilder() { return null; }
    public static class Builder {
        public static Object bearing(java.lang.Double a0) { return null; }
        public static Object center(com.mapbox.geojson.Point a0) { return null; }
    }
}

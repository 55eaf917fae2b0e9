/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.Snapshotter, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class Snapshotter {
    public static Object f(java.lang.ref.WeakReference a0, com.mapbox.maps.StyleDataLoaded a1) { return null; }
    public static Object g(com.mapbox.maps.MapLoadingError a0) { return null; }
    public static Object h(java.lang.ref.WeakReference a0, com.mapbox.maps.StyleLoaded a1) { return null; }
}

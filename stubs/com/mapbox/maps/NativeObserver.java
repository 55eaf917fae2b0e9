/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.NativeObserver, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class NativeObserver {
    public static Object b(com.mapbox.maps.StyleLoaded a0) { return null; }
    public static Object c(com.mapbox.maps.StyleImageRemoveUnused a0) { return null; }
    public static Object d(com.mapbox.maps.SourceAdded a0) { return null; }
    public static Object i(com.mapbox.maps.StyleDataLoaded a0) { return null; }
    public static Object j(com.mapbox.maps.RenderFrameFinished a0) { return null; }
    public static Object l(com.mapbox.maps.MapIdle a0) { return null; }
}

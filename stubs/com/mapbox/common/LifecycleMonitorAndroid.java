/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.LifecycleMonitorAndroid, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common;

public class LifecycleMonitorAndroid {
    public static Object a(java.util.Map.Entry a0, com.mapbox.bindgen.Expected a1) { return null; }
    public static Object b(java.util.Map.Entry a0, com.mapbox.common.LifecycleState a1) { return null; }
    public static Object d(java.util.Map.Entry a0, com.mapbox.bindgen.Expected a1) { return null; }
}

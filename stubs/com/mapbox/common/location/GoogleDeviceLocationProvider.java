/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.location.GoogleDeviceLocationProvider, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common.location;

public class GoogleDeviceLocationProvider {
    public static Object d(java.lang.Exception a0) { return null; }
    public static Object f(java.lang.Exception a0) { return null; }
    public static Object g(kotlin.jvm.functions.Function1 a0, java.lang.Object a1) { return null; }
    public static Object i(com.mapbox.common.location.GoogleDeviceLocationProvider a0, java.lang.Exception a1) { return null; }
}

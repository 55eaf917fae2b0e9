/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.location.AndroidDeviceLocationProvider, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common.location;

public class AndroidDeviceLocationProvider {
    public static Object b(com.mapbox.common.location.BaseDeviceLocationProvider.LocationCancelable a0, com.mapbox.common.location.GetLocationCallback a1) { return null; }
    public static Object c(com.mapbox.common.location.BaseDeviceLocationProvider.LocationCancelable a0, com.mapbox.common.location.GetLocationCallback a1) { return null; }
}

/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.battery.AndroidBatteryMonitor, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common.battery;

public class AndroidBatteryMonitor {
    public static Object a(com.mapbox.common.BatteryMonitorObserver a0, com.mapbox.bindgen.Expected a1) { return null; }
}

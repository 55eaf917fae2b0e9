/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.module.okhttp.NetworkUsageListener, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common.module.okhttp;

public class NetworkUsageListener {
    public static okhttp3.EventListener a(okhttp3.Call a0) { return null; }
}

/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.TelemetryUtilsResponseCallback, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common;

public interface TelemetryUtilsResponseCallback {
    void run(com.mapbox.bindgen.Expected result);
}

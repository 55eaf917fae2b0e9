/*
 * STAND-IN, not the library: Google Play services measurement (internals)'s class com.google.android.gms.measurement.internal.AppMeasurementDynamiteService, under the name and with only the
 * members that a merged dispatcher's library branch calls. Google Play services measurement (internals) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public static Object a;
}

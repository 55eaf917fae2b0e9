/*
 * STAND-IN, not the library: Google Play services (internals)'s class com.google.android.gms.internal.measurement.zzh, under the name and with only the
 * members that a merged dispatcher's library branch calls. Google Play services (internals) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.android.gms.internal.measurement;

public class zzh {
    public static Object zza(java.lang.Object a0, int a1, java.util.List a2) { return null; }
}

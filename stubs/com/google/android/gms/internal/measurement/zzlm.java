/*
 * STAND-IN, not the library: Google Play services (internals)'s class com.google.android.gms.internal.measurement.zzlm, under the name and with only the
 * members that a merged dispatcher's library branch calls. Google Play services (internals) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.android.gms.internal.measurement;

public class zzlm {
    public static Object zzz(int a0) { return null; }
}

/*
 * STAND-IN, not the library: Google Play services (internals)'s class com.google.android.gms.internal.measurement.zzda, under the name and with only the
 * members that a merged dispatcher's library branch calls. Google Play services (internals) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.android.gms.internal.measurement;

public class zzda {
    public static Object zze(java.lang.String a0, java.lang.String a1, android.os.Bundle a2, long a3) { return null; }
}

/*
 * STAND-IN, not the library: Google Play services (internals)'s class com.google.android.gms.internal.clearcut.zzbn, under the name and with only the
 * members that a merged dispatcher's library branch calls. Google Play services (internals) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.android.gms.internal.clearcut;

public class zzbn {
    public static int zzt(int a0) { return 0; }
}

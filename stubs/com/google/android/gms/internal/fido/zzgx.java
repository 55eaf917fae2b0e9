/*
 * STAND-IN, not the library: Google Play services (internals)'s class com.google.android.gms.internal.fido.zzgx, under the name and with only the
 * members that a merged dispatcher's library branch calls. Google Play services (internals) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.google.android.gms.internal.fido;

public class zzgx {
    public static Object zzl(byte[] a0, int a1, int a2) { return null; }
    public Object zzm() { return null; }
}

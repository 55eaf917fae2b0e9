/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.internal.sharedpreferences.c, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.internal.sharedpreferences;

public class c {
    public static Object c(com.instabug.library.internal.sharedpreferences.c a0, android.content.SharedPreferences.OnSharedPreferenceChangeListener a1) { return null; }
    public static Object d(com.instabug.library.internal.sharedpreferences.c a0, android.content.SharedPreferences.OnSharedPreferenceChangeListener a1) { return null; }
    public static Object g(com.instabug.library.internal.sharedpreferences.c a0) { return null; }
    public static Object k(com.instabug.library.internal.sharedpreferences.c a0, java.lang.String a1, java.util.Set a2) { return null; }
    public static Object l(com.instabug.library.internal.sharedpreferences.c a0, java.lang.String a1) { return null; }
}

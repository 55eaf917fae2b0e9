/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.di.g, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm.di;

public class g {
    public static Object Z0() { return null; }
    public static Object j1() { return null; }
    public static Object k1(android.content.Context a0) { return null; }
    public static Object t() { return null; }
}

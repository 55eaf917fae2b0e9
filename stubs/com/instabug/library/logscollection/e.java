/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.logscollection.e, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.logscollection;

public class e {
    public static Object e(com.instabug.library.logscollection.e a0, int a1) { return null; }
    public static Object g(com.instabug.library.logscollection.e a0, int a1) { return null; }
}

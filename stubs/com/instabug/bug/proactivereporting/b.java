/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.proactivereporting.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.proactivereporting;

public class b {
    public static Object d(java.lang.Object a0) { return null; }
    public static Object e(java.lang.Object a0, com.instabug.bug.proactivereporting.b a1) { return null; }
}

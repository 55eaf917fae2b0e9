/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.proactivereporting.ui.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.proactivereporting.ui;

public class b {
    public static Object e(com.instabug.bug.proactivereporting.ui.b a0) { return null; }
    public static Object f(com.instabug.bug.proactivereporting.ui.b a0, java.lang.String a1, java.lang.Long a2) { return null; }
}

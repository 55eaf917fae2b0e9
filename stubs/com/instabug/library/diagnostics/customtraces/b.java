/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.diagnostics.customtraces.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.diagnostics.customtraces;

public class b {
    public static Object f(com.instabug.library.diagnostics.customtraces.b a0, java.lang.String a1) { return null; }
    public static Object h(com.instabug.library.diagnostics.customtraces.b a0) { return null; }
    public static Object j(com.instabug.library.diagnostics.customtraces.b a0, java.util.List a1) { return null; }
}

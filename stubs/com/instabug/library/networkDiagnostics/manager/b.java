/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.networkDiagnostics.manager.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.networkDiagnostics.manager;

public class b {
    public static Object h(com.instabug.library.networkDiagnostics.manager.b a0) { return null; }
    public static Object l(com.instabug.library.networkDiagnostics.manager.b a0) { return null; }
    public static Object m(com.instabug.library.networkDiagnostics.manager.b a0) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.sessionreplay.monitoring.l, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.sessionreplay.monitoring;

public class l {
    public static Object d(com.instabug.library.sessionreplay.monitoring.l a0) { return null; }
    public static Object e(com.instabug.library.sessionreplay.monitoring.l a0) { return null; }
    public static Object f(com.instabug.library.sessionreplay.monitoring.l a0) { return null; }
    public static Object j(com.instabug.library.sessionreplay.monitoring.l a0, com.instabug.library.sessionreplay.monitoring.p a1) { return null; }
    public static Object k(com.instabug.library.sessionreplay.monitoring.l a0, com.instabug.library.sessionreplay.model.a a1, int a2) { return null; }
}

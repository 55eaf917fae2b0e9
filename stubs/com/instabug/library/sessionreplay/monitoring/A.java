/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.sessionreplay.monitoring.A, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.sessionreplay.monitoring;

public class A {
    public static Object g(com.instabug.library.sessionreplay.monitoring.A a0, com.instabug.library.sessionreplay.monitoring.m a1) { return null; }
    public static Object h(java.lang.String a0, com.instabug.library.sessionreplay.monitoring.A a1) { return null; }
    public static Object i(com.instabug.library.internal.filestore.n a0, com.instabug.library.sessionreplay.monitoring.A a1) { return null; }
    public static Object m(com.instabug.library.sessionreplay.monitoring.A a0, com.instabug.library.sessionreplay.monitoring.m a1) { return null; }
}

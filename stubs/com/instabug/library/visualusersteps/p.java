/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.visualusersteps.p, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.visualusersteps;

public class p {
    public static Object a(com.instabug.library.visualusersteps.p a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
    public static Object b(com.instabug.library.visualusersteps.p a0) { return null; }
    public static Object f(com.instabug.library.visualusersteps.p a0) { return null; }
    public static Object h(com.instabug.library.sessionreplay.model.c a0) { return null; }
    public static Object o(com.instabug.library.visualusersteps.p a0, boolean a1) { return null; }
}

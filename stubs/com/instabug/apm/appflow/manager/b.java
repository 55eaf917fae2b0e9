/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.appflow.manager.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm.appflow.manager;

public class b {
    public static Object f(com.instabug.apm.appflow.manager.b a0) { return null; }
    public static Object h(com.instabug.apm.appflow.manager.b a0, com.instabug.apm.model.e a1) { return null; }
    public static Object i(com.instabug.apm.appflow.manager.b a0) { return null; }
    public static Object k(com.instabug.apm.appflow.manager.b a0, com.instabug.apm.model.e a1) { return null; }
}

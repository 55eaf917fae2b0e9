/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.APM, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm;

public class APM {
    public static Object c(java.lang.Class a0, com.instabug.apm.model.EventTimeMetricCapture a1) { return null; }
    public static Object d(com.instabug.apm.model.e a0) { return null; }
    public static Object f(com.instabug.apm.model.e a0) { return null; }
    public static Object h(com.instabug.library.logging.listeners.networklogs.NetworkLogListener a0) { return null; }
    public static Object i(com.instabug.apm.model.e a0) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.uitrace.manager.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm.uitrace.manager;

public class b {
    public static Object c(com.instabug.apm.uitrace.manager.b a0) { return null; }
    public static Object d(com.instabug.apm.uitrace.manager.b a0) { return null; }
}

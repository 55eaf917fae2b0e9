/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.uitrace.handler.a, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm.uitrace.handler;

public class a {
    public static Object c(com.instabug.apm.uitrace.handler.a a0, com.instabug.library.model.common.Session a1) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.diagnostics.sdkEvents.e, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.diagnostics.sdkEvents;

public class e {
    public static Object d(com.instabug.library.diagnostics.sdkEvents.e a0) { return null; }
    public static Object e(com.instabug.library.diagnostics.sdkEvents.e a0, java.util.Collection a1) { return null; }
    public static Object f(com.instabug.library.diagnostics.sdkEvents.e a0, com.instabug.library.diagnostics.sdkEvents.models.a a1) { return null; }
}

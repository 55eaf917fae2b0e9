/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.util.InstabugSDKLogger, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.util;

public class InstabugSDKLogger {
    public static Object d(java.lang.String a0, java.lang.String a1) { return null; }
    public static Object e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.apichecker.APIChecker, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.apichecker;

public class APIChecker {
    public static Object a(com.instabug.library.apichecker.VoidRunnable a0, java.lang.String a1) { return null; }
    public static Object b(com.instabug.library.apichecker.VoidRunnable a0) { return null; }
}

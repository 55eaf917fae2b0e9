/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.crash.CrashPlugin, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.crash;

public class CrashPlugin {
    public static Object b(com.instabug.crash.CrashPlugin a0, com.instabug.library.ReproConfigurations a1) { return null; }
    public static Object subscribeOnSDKEvents() { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.BugReporting, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug;

public class BugReporting {
    public static Object c(com.instabug.library.OnUsageExceededReady a0) { return null; }
    public static Object h(int[] a0) { return null; }
    public static Object m(com.instabug.bug.ProactiveReportingConfigs a0) { return null; }
}

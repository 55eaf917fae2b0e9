/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.crash.CrashReporting, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.crash;

public class CrashReporting {
    public static Object c(org.json.JSONObject a0, java.util.Map a1, org.json.JSONObject a2, com.instabug.crash.models.IBGNonFatalException.Level a3, java.lang.String a4) { return null; }
}

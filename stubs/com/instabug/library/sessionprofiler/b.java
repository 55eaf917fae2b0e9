/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.sessionprofiler.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.sessionprofiler;

public class b {
    public static Object b(java.lang.Long a0) { return null; }
    public static Object c(com.instabug.library.sessionprofiler.b a0, com.instabug.library.model.session.SessionState a1) { return null; }
    public static Object d(com.instabug.library.sessionprofiler.b a0, long a1) { return null; }
    public static Object e(java.lang.Throwable a0) { return null; }
}

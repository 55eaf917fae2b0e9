/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.invocation.invoker.ScreenRecordingFab, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.invocation.invoker;

public class ScreenRecordingFab {
    public static Object C(com.instabug.bug.invocation.invoker.ScreenRecordingFab a0, android.app.Activity a1, android.view.View a2) { return null; }
    public static Object E(com.instabug.bug.invocation.invoker.ScreenRecordingFab a0, android.view.View a1) { return null; }
    public static Object b(com.instabug.bug.invocation.invoker.ScreenRecordingFab a0, android.app.Activity a1) { return null; }
    public static Object c(com.instabug.bug.invocation.invoker.ScreenRecordingFab a0, java.lang.Boolean a1) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.screenshot.ExtraScreenshotHelper, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.screenshot;

public class ExtraScreenshotHelper {
    public static Object b(com.instabug.library.screenshot.ExtraScreenshotHelper a0, android.app.Activity a1, android.view.View a2) { return null; }
    public static Object c(com.instabug.library.screenshot.ExtraScreenshotHelper a0, com.instabug.library.tracking.FragmentLifeCycleEvent a1) { return null; }
}

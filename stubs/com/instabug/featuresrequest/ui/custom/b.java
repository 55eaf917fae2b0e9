/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.featuresrequest.ui.custom.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.featuresrequest.ui.custom;

public class b {
    public static Object g(android.view.View a0, android.view.View a1, androidx.core.view.WindowInsetsCompat a2) { return null; }
    public static Object h(com.instabug.featuresrequest.ui.custom.e a0, android.view.View a1) { return null; }
    public static Object i(com.instabug.featuresrequest.ui.custom.e a0, android.view.View a1) { return null; }
    public static Object j(com.instabug.featuresrequest.ui.custom.e a0, android.view.View a1) { return null; }
}

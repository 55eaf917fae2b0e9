/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.view.InstabugThanksActivity, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.view;

public class InstabugThanksActivity {
    public static Object v(com.instabug.bug.view.InstabugThanksActivity a0, android.view.View a1) { return null; }
    public static Object w(com.instabug.bug.view.InstabugThanksActivity a0) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.invocation.invocationdialog.f, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.invocation.invocationdialog;

public class f {
    public static Object f(com.instabug.bug.invocation.invocationdialog.f a0, android.view.View a1) { return null; }
    public static Object g(com.instabug.bug.invocation.invocationdialog.f a0, android.view.View a1) { return null; }
}

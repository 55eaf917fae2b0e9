/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.bug.view.reporting.c, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.bug.view.reporting;

public class c {
    public static Object b(com.instabug.bug.view.reporting.c a0, com.instabug.bug.view.reporting.g a1) { return null; }
    public static Object d(com.instabug.bug.view.reporting.c a0, com.instabug.library.model.Attachment a1) { return null; }
    public static Object e(com.instabug.bug.view.reporting.c a0, com.instabug.library.model.Attachment a1) { return null; }
}

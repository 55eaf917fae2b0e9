/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.survey.utils.d, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.survey.utils;

public class d {
    public static Object b(com.instabug.survey.a a0, com.google.android.gms.tasks.Task a1) { return null; }
    public static Object c(com.instabug.survey.b a0, java.lang.Exception a1) { return null; }
    public static Object d(com.instabug.survey.a a0, java.lang.Exception a1) { return null; }
}

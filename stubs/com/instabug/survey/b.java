/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.survey.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.survey;

public class b {
    public static Object onComplete(com.google.android.gms.tasks.Task a0) { return null; }
}

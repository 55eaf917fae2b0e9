/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.survey.announcements.a, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.survey.announcements;

public class a {
    public static Object c(java.lang.String a0) { return null; }
    public static Object d(com.instabug.survey.announcements.a a0, com.instabug.survey.announcements.models.a a1) { return null; }
    public static Object r(com.instabug.survey.announcements.a a0) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.featuresrequest.ui.addcomment.c, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.featuresrequest.ui.addcomment;

public class c {
    public static Object a(com.instabug.featuresrequest.ui.addcomment.c a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static Object b(com.instabug.featuresrequest.ui.addcomment.c a0) { return null; }
    public static Object c(com.instabug.featuresrequest.ui.addcomment.c a0) { return null; }
}

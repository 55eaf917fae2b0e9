/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.survey.ui.a, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.survey.ui;

public class a {
    public static Object v(com.instabug.survey.ui.a a0) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.survey.ui.survey.thankspage.a, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.survey.ui.survey.thankspage;

public class a {
    public static Object g(com.instabug.survey.ui.survey.thankspage.a a0, android.view.View a1) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.featuresrequest.ui.custom.e, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.featuresrequest.ui.custom;

public class e {
    public static interface a {
        void a();
    }
}

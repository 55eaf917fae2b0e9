/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.experiments.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.experiments;

public class b {
    public static Object e(com.instabug.library.experiments.b a0, java.util.List a1) { return null; }
}

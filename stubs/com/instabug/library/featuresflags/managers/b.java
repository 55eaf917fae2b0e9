/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.featuresflags.managers.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.featuresflags.managers;

public class b {
    public static Object c(com.instabug.library.featuresflags.managers.b a0) { return null; }
    public static Object e(com.instabug.library.featuresflags.managers.b a0, com.instabug.library.featuresflags.model.IBGFeatureFlag[] a1) { return null; }
    public static Object f(com.instabug.library.featuresflags.managers.b a0) { return null; }
    public static Object g(com.instabug.library.featuresflags.managers.b a0, java.lang.String[] a1) { return null; }
}

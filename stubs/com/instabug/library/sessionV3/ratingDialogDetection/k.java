/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.sessionV3.ratingDialogDetection.k, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

public class k {
    public static Object e(com.instabug.library.sessionV3.ratingDialogDetection.k a0, kotlin.jvm.functions.Function0 a1) { return null; }
    public static Object f(kotlin.jvm.functions.Function0 a0) { return null; }
}

/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.util.extenstions.GenericExtKt, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.util.extenstions;

public class GenericExtKt {
    public static String constructErrorMessage(java.lang.String a0, java.lang.Throwable a1) { return null; }
}

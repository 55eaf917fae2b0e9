/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.early_crash.threading.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.early_crash.threading;

public class b {
    public static Object d(kotlin.jvm.functions.Function0 a0) { return null; }
}

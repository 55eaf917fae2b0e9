/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.early_crash.network.b, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.early_crash.network;

public class b {
    public static Object b(com.instabug.early_crash.network.b a0) { return null; }
}

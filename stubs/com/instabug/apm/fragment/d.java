/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.apm.fragment.d, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.apm.fragment;

public class d {
    public static Object d(com.instabug.apm.fragment.d a0) { return null; }
    public static Object e(com.instabug.apm.fragment.d a0) { return null; }
    public static Object f(com.instabug.apm.fragment.d a0, java.lang.String a1) { return null; }
    public static Object g(com.instabug.apm.fragment.d a0) { return null; }
}

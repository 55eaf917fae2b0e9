/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.util.threading.PoolProvider, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.util.threading;

public class PoolProvider {
    public static Object a(java.lang.Runnable a0) { return null; }
    public static Object c(java.lang.Runnable a0) { return null; }
    public static Object d(java.lang.Runnable a0) { return null; }
    public static Object e(java.lang.Runnable a0) { return null; }
}

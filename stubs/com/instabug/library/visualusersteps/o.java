/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.visualusersteps.o, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.visualusersteps;

public class o {
    public static Object e(java.lang.String[] a0, java.lang.Boolean a1) { return null; }
}

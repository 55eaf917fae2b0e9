/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.commons.caching.CrashesCacheDir, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.commons.caching;

public class CrashesCacheDir {
    public static Object a(java.lang.String a0, com.instabug.commons.caching.CrashesCacheDir a1) { return null; }
    public static Object d(com.instabug.commons.caching.CrashesCacheDir a0, int a1) { return null; }
}

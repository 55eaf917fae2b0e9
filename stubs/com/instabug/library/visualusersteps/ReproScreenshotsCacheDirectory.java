/*
 * STAND-IN, not the library: Instabug (bug reporting SDK)'s class com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory, under the name and with only the
 * members that a merged dispatcher's library branch calls. Instabug (bug reporting SDK) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.instabug.library.visualusersteps;

public class ReproScreenshotsCacheDirectory {
    public static Object d(com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory a0) { return null; }
}

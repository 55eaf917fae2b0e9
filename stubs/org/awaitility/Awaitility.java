/*
 * STAND-IN, not the library: Awaitility's class org.awaitility.Awaitility, under the name and with only the
 * members that a merged dispatcher's library branch calls. Awaitility is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package org.awaitility;

public class Awaitility {
    public static Object d(java.lang.Class a0, java.lang.Throwable a1) { return null; }
}

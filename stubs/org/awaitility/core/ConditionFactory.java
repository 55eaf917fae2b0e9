/*
 * STAND-IN, not the library: Awaitility's class org.awaitility.core.ConditionFactory, under the name and with only the
 * members that a merged dispatcher's library branch calls. Awaitility is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package org.awaitility.core;

public class ConditionFactory {
    public static Object h(java.lang.Class a0, java.lang.Throwable a1) { return null; }
}

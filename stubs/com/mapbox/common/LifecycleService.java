/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.LifecycleService, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common;

public class LifecycleService {
    public static Object a(kotlin.jvm.functions.Function1 a0) { return null; }
    public static Object b(kotlin.jvm.functions.Function1 a0) { return null; }
}

/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (common)'s class com.mapbox.common.LifecycleUtils, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (common) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.common;

public class LifecycleUtils {
    public static Object a(android.content.Context a0, android.os.Looper a1, kotlin.jvm.functions.Function1 a2) { return null; }
    public static Object e(kotlin.jvm.functions.Function1 a0, com.mapbox.common.LifecycleState a1) { return null; }
}

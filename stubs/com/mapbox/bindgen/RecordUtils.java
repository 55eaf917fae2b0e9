/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (bindgen)'s class com.mapbox.bindgen.RecordUtils, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (bindgen) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.bindgen;

public class RecordUtils {
    public static Object fieldToString(java.lang.Long a0) { return null; }
    public static Object fieldToString(java.lang.String a0) { return null; }
}

/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (bindgen)'s class com.mapbox.bindgen.Expected, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (bindgen) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.bindgen;

public class Expected {
    public static interface Action {
    }
}

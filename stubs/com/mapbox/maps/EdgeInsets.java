/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.EdgeInsets, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class EdgeInsets {
    public EdgeInsets() { }
    public EdgeInsets(double a0, double a1, double a2, double a3) { }
    public EdgeInsets(int a0, int a1, int a2, int a3) { }
}

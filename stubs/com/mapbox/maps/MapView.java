/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's class com.mapbox.maps.MapView, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.maps;

public class MapView extends android.widget.FrameLayout {
    public MapView(android.content.Context a0) { super(a0); }
    public MapView(android.content.Context a0, android.util.AttributeSet a1) { super(a0, a1); }
    public MapboxMap getMapboxMap() { return null; }
    public Object onDestroy() { return null; }
    public Object onStop() { return null; }
}

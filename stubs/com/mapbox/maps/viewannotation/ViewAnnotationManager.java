/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's ViewAnnotationManager, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps.viewannotation;

import android.view.View;

import com.mapbox.maps.MapView;
import com.mapbox.maps.ViewAnnotationOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Views pinned to map points (info windows): added to the map view as children, and kept with their options.
 */
public class ViewAnnotationManager {
    private final MapView mapView;
    private final Map<View, ViewAnnotationOptions> annotations = new LinkedHashMap<>();

    public ViewAnnotationManager(MapView mapView) {
        this.mapView = mapView;
    }

    public void addViewAnnotation(View view, ViewAnnotationOptions options) {
        annotations.put(view, options);
        mapView.addView(view);
    }

    public void removeAllViewAnnotations() {
        for (View view : annotations.keySet()) {
            mapView.removeView(view);
        }
        annotations.clear();
    }
}

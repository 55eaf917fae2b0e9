/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's MapView, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

import com.mapbox.maps.viewannotation.ViewAnnotationManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnnotationPlugin;
import unnamed.AttributionPlugin;
import unnamed.CameraController;
import unnamed.MapGestures;
import unnamed.ScaleBarPlugin;

/**
 * The map view: one map, the view annotation manager, and the plugins by id.
 */
public class MapView extends android.widget.FrameLayout {
    private final Map<String, Object> plugins = new HashMap<>();
    private final MapboxMap mapboxMap = new MapboxMap(plugins);
    private final ViewAnnotationManager viewAnnotationManager = new ViewAnnotationManager(this);

    public MapView(android.content.Context a0) { super(a0); init(); }
    public MapView(android.content.Context a0, android.util.AttributeSet a1) { super(a0, a1); init(); }

    private void init() {
        plugins.put("MAPBOX_ATTRIBUTION_PLUGIN_ID", new AttributionPlugin());
        plugins.put("MAPBOX_SCALEBAR_PLUGIN_ID", new ScaleBarPlugin());
        plugins.put("MAPBOX_ANNOTATION_PLUGIN_ID", new AnnotationPlugin());
        plugins.put("MAPBOX_CAMERA_PLUGIN_ID", new CameraController(mapboxMap));
        plugins.put("MAPBOX_GESTURES_PLUGIN_ID", new MapGestures());
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return ((MapGestures) plugins.get("MAPBOX_GESTURES_PLUGIN_ID")).onTouchEvent(event) || super.onTouchEvent(event);
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    public ViewAnnotationManager getViewAnnotationManager() { return viewAnnotationManager; }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) { return (T) plugins.get(id); }

    public Object onDestroy() { return null; }
    public Object onStop() { return null; }
    public Object onLowMemory() { return null; }
}

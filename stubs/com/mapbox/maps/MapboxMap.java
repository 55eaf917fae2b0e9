/*
 * STAND-IN, not the library: Mapbox Maps SDK v10's MapboxMap, under the name and with only the members the app's
 * map code calls. The SDK is not served and its renderer is native; this plain stand-in keeps the camera and
 * annotation state in memory and draws nothing.
 */
package com.mapbox.maps;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map: its camera, its style URI and terrain properties, and the map-idle subscribers (told after each
 * camera change, as the map is idle at once with nothing to render).
 */
public class MapboxMap implements unnamed.PluginProvider {
    private final Map<String, Object> plugins;
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0);
    private String styleUri;
    private final Map<String, Value> terrainProperties = new HashMap<>();
    private final List<MapIdleCallback> idleCallbacks = new ArrayList<>();

    public MapboxMap() {
        this(new HashMap<>());
    }

    /**
     * A map whose plugins are those of its map view.
     */
    public MapboxMap(Map<String, Object> plugins) {
        this.plugins = plugins;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends unnamed.MapPlugin> T getPlugin(String id) {
        return (T) plugins.get(id);
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    public void setCamera(CameraOptions options) {
        CameraState s = cameraState;
        cameraState = new CameraState(
                options.getCenter() != null ? options.getCenter() : s.getCenter(),
                options.getZoom() != null ? options.getZoom() : s.getZoom(),
                options.getPitch() != null ? options.getPitch() : s.getPitch(),
                options.getBearing() != null ? options.getBearing() : s.getBearing());
        for (MapIdleCallback callback : new ArrayList<>(idleCallbacks)) {
            callback.run(new MapIdle());
        }
    }

    public Cancelable subscribeMapIdle(MapIdleCallback callback) {
        idleCallbacks.add(callback);
        return () -> idleCallbacks.remove(callback);
    }

    /**
     * The camera that shows all the points: centred on their bounds, zoomed so the bounds fit a 512 px tile.
     */
    public CameraOptions cameraForCoordinates(List<Point> points, EdgeInsets padding, Double bearing, Double pitch) {
        double minLng = 180, maxLng = -180, minLat = 90, maxLat = -90;
        for (Point p : points) {
            minLng = Math.min(minLng, p.longitude());
            maxLng = Math.max(maxLng, p.longitude());
            minLat = Math.min(minLat, p.latitude());
            maxLat = Math.max(maxLat, p.latitude());
        }
        double span = Math.max(Math.max(maxLng - minLng, maxLat - minLat), 1e-9);
        double zoom = Math.max(0.0, Math.min(22.0, Math.log(360.0 / span) / Math.log(2)));
        return new CameraOptions.Builder()
                .center(Point.fromLngLat((minLng + maxLng) / 2, (minLat + maxLat) / 2))
                .zoom(zoom).bearing(bearing).pitch(pitch).build();
    }

    public CameraOptions cameraForCoordinates(ArrayList points, EdgeInsets padding, double bearing, double pitch) {
        return cameraForCoordinates((List<Point>) points, padding, Double.valueOf(bearing), Double.valueOf(pitch));
    }

    public CameraOptions cameraForGeometry(Object geometry, EdgeInsets padding, Double bearing, Double pitch) {
        List<Point> points = new ArrayList<>();
        if (geometry instanceof Point) {
            points.add((Point) geometry);
        } else if (geometry instanceof LineString) {
            points.addAll(((LineString) geometry).coordinates());
        } else if (geometry instanceof MultiPoint) {
            points.addAll(((MultiPoint) geometry).coordinates());
        } else if (geometry instanceof Polygon) {
            for (List<Point> ring : ((Polygon) geometry).coordinates()) {
                points.addAll(ring);
            }
        }
        return cameraForCoordinates(points, padding, bearing, pitch);
    }

    public void loadStyle(String styleUri) {
        this.styleUri = styleUri;
    }

    public String getStyleUri() {
        return styleUri;
    }

    /**
     * The loaded style, or null before a style is loaded.
     */
    public Style getStyle() {
        return styleUri == null ? null : new Style(styleUri);
    }

    public void setStyleTerrainProperty(String property, Value value) {
        terrainProperties.put(property, value);
    }

    public static Object d(com.mapbox.bindgen.Expected a0) { return null; }
    public static Object e(com.mapbox.bindgen.Expected a0) { return null; }
    public static Object i(com.mapbox.maps.interactions.FeatureStateCallback a0, com.mapbox.maps.interactions.FeaturesetFeature a1, com.mapbox.bindgen.Value a2) { return null; }
    public static Object q(com.mapbox.maps.NativeObserver a0, com.mapbox.maps.MapLoadingError a1) { return null; }
    public static Object r(com.mapbox.bindgen.Expected a0) { return null; }
    public static Object t(com.mapbox.maps.MapLoadingError a0) { return null; }
    public static Object u(com.mapbox.maps.MapboxMap a0, com.mapbox.maps.MapLoadingError a1) { return null; }
}

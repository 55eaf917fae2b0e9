/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Polygon;

/**
 * What a filled area is made from: its rings, fill colour and opacity.
 */
public class PolygonAnnotationOptions implements MapAnnotationOptions {
    private Polygon geometry;
    private final JsonObject properties = new JsonObject();

    public PolygonAnnotationOptions withGeometry(Polygon geometry) {
        this.geometry = geometry;
        return this;
    }

    public PolygonAnnotationOptions withFillColor(String color) {
        properties.addProperty("fill-color", color);
        return this;
    }

    public PolygonAnnotationOptions withFillOpacity(double opacity) {
        properties.addProperty("fill-opacity", opacity);
        return this;
    }

    @Override
    public PolygonAnnotation toAnnotation(String id, MapAnnotationManager annotationManager) {
        return new PolygonAnnotation(id, annotationManager, properties.deepCopy(), geometry);
    }
}

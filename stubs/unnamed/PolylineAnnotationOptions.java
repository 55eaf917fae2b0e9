/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;

/**
 * What a line is made from: its points, colour, width and opacity.
 */
public class PolylineAnnotationOptions implements MapAnnotationOptions {
    private LineString geometry;
    private final JsonObject properties = new JsonObject();

    public PolylineAnnotationOptions withGeometry(LineString geometry) {
        this.geometry = geometry;
        return this;
    }

    public PolylineAnnotationOptions withLineColor(String color) {
        properties.addProperty("line-color", color);
        return this;
    }

    public PolylineAnnotationOptions withLineWidth(double width) {
        properties.addProperty("line-width", width);
        return this;
    }

    public PolylineAnnotationOptions withLineOpacity(double opacity) {
        properties.addProperty("line-opacity", opacity);
        return this;
    }

    @Override
    public LineAnnotation toAnnotation(String id, MapAnnotationManager annotationManager) {
        return new LineAnnotation(id, annotationManager, properties.deepCopy(), geometry);
    }
}

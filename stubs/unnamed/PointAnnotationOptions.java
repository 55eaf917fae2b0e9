/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;

/**
 * What a marker is made from: its point, its data (kept under "custom_data") and its icon.
 */
public class PointAnnotationOptions implements MapAnnotationOptions {
    private Point geometry;
    private JsonElement data;
    private Bitmap iconImage;

    public PointAnnotationOptions withGeometry(Point geometry) {
        this.geometry = geometry;
        return this;
    }

    public PointAnnotationOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    public PointAnnotationOptions withIconImage(Bitmap iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    @Override
    public MarkerAnnotation toAnnotation(String id, MapAnnotationManager annotationManager) {
        JsonObject json = new JsonObject();
        if (data != null) {
            json.add("custom_data", data);
        }
        MarkerAnnotation annotation = new MarkerAnnotation(id, annotationManager, json, geometry);
        annotation.setIcon(iconImage);
        return annotation;
    }
}

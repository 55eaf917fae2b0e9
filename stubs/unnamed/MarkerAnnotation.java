/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;

/**
 * A marker (point) on the map, with its icon.
 */
public class MarkerAnnotation extends MapAnnotation<Point> {
    private Bitmap icon;

    public MarkerAnnotation(String id, MapAnnotationManager annotationManager, JsonObject jsonObject, Point geometry) {
        super(id, annotationManager, jsonObject, geometry);
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}

/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;

/**
 * A line on the map.
 */
public class LineAnnotation extends MapAnnotation<LineString> {
    public LineAnnotation(String id, MapAnnotationManager annotationManager, JsonObject jsonObject, LineString geometry) {
        super(id, annotationManager, jsonObject, geometry);
    }
}

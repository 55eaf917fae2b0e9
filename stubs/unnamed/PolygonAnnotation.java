/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Polygon;

/**
 * A filled area (polygon) on the map.
 */
public class PolygonAnnotation extends MapAnnotation<Polygon> {
    public PolygonAnnotation(String id, MapAnnotationManager annotationManager, JsonObject jsonObject, Polygon geometry) {
        super(id, annotationManager, jsonObject, geometry);
    }
}

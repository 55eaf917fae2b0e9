/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import com.google.gson.JsonObject;

/**
 * One annotation on the map: its id, its manager, its properties and its geometry.
 */
public abstract class MapAnnotation<G> {
    public final String id;
    public final MapAnnotationManager annotationManager;
    public final JsonObject jsonObject;
    public G geometry;

    public MapAnnotation(String id, MapAnnotationManager annotationManager, JsonObject jsonObject, G geometry) {
        this.id = id;
        this.annotationManager = annotationManager;
        this.jsonObject = jsonObject;
        this.geometry = geometry;
    }

    public String getId() {
        return id;
    }
}

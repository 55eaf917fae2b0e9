/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the annotations of one kind, by id, in the order they were created.
 */
public class MapAnnotationManager {
    public final LinkedHashMap<String, MapAnnotation> annotationMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, MapAnnotation> dragAnnotationMap = new LinkedHashMap<>();
    public final List<Object> clickListeners = new ArrayList<>();
    private long nextId;

    public MapAnnotation create(MapAnnotationOptions options) {
        MapAnnotation annotation = options.toAnnotation(String.valueOf(nextId++), this);
        annotationMap.put(annotation.id, annotation);
        return annotation;
    }

    public void update(MapAnnotation annotation) {
        if (annotationMap.containsKey(annotation.id)) {
            annotationMap.put(annotation.id, annotation);
        } else if (dragAnnotationMap.containsKey(annotation.id)) {
            dragAnnotationMap.put(annotation.id, annotation);
        }
    }

    public void delete(MapAnnotation annotation) {
        annotationMap.remove(annotation.id);
        dragAnnotationMap.remove(annotation.id);
    }

    public void deleteAll() {
        annotationMap.clear();
        dragAnnotationMap.clear();
    }
}

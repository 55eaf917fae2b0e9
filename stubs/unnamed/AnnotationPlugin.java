/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Hands out one annotation manager per kind.
 */
public class AnnotationPlugin {
    private final EnumMap<AnnotationType, MapAnnotationManager> managers = new EnumMap<>(AnnotationType.class);

    public MapAnnotationManager getAnnotationManager(AnnotationType type, AnnotationManagerFactory config) {
        MapAnnotationManager manager = managers.get(type);
        if (manager == null) {
            switch (type) {
                case PointAnnotation: manager = new PointAnnotationManager(); break;
                case CircleAnnotation: manager = new CircleAnnotationManager(); break;
                case PolylineAnnotation: manager = new PolylineAnnotationManager(); break;
                default: manager = new PolygonAnnotationManager(); break;
            }
            managers.put(type, manager);
        }
        return manager;
    }
}

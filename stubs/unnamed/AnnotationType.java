/*
 * STAND-IN, not the library: part of the Mapbox Maps v10 annotation plugin (R8 merged it into the app under
 * this name). The plugin is not served and its renderer is native, so annotations are kept in memory only
 * (nothing is drawn); the app's map logic creates, updates and deletes them through these members.
 */
package unnamed;

/**
 * The kinds of annotation manager the plugin hands out.
 */
public enum AnnotationType {
    PointAnnotation, CircleAnnotation, PolylineAnnotation, PolygonAnnotation
}

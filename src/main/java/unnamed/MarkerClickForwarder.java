package unnamed;

/**
 * Marker click listener of the map's point annotations: a clicked marker opens (or, clicked
 * again, closes) its info window.
 */
public final class MarkerClickForwarder {
    public final MapAnnotations annotations;

    public MarkerClickForwarder(MapAnnotations annotations) {
        this.annotations = annotations;
    }

    public boolean onAnnotationClick(MarkerAnnotation annotation) {
        annotations.showInfoWindow(annotation, true);
        return true;
    }
}

/*
 * Toggle handler for the host map fragment. While the host's historyLoaded flag is false, it
 * clears view annotations, sets that flag, tells the tracking callback the new expanded state and
 * flips overlayActive. It logs an analytics event when the overlay turns on.
 */
package unnamed;

/**
 * Handles toggling the full map view.
 */
public final class FullMapToggleCallback implements
        ToggleHandler {

    public final GMapFragment host;

    public FullMapToggleCallback(GMapFragment host) {
        this.host = host;
    }

    @Override
    public final boolean toggle() {
        GMapFragment host = this.host;
        // Returns true with no changes once historyLoaded is set; the paths that act return false.
        if (host.historyLoaded) return true;

        host.mapAnnotations.viewAnnotationManager.removeAllViewAnnotations();
        host.historyLoaded = true;

        DelegatingCallback3 trackingCallback = host.trackingCallback;
        if (trackingCallback != null) {
            trackingCallback.setMapExpanded(!host.overlayActive);
        }

        if (!host.overlayActive) {
            host.overlayActive = true;
            AnalyticsEvent ev = new BasicAnalyticsEvent();
            ev.name = "Expanded Full Map Viewed";
            ev.internal = true;
            ev.extras = null;
            AnalyticsHelper.postAnalyticsTask(ev);
            return false;

        } else {
            host.overlayActive = false;
            return false;
        }

    }
}

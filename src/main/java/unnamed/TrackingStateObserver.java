package unnamed;

import androidx.lifecycle.Observer;

/**
 * GMapFragment's view model observers: kind 0 keeps the fragment's trackingLoading in step with
 * the view model's loading flag; kind 1 redraws the markers when the saved places change, so their
 * descriptions use the new place names.
 */
public final class TrackingStateObserver implements Observer<Object> {
    public final GMapFragment fragment;
    public final int kind;

    public TrackingStateObserver(GMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            fragment.trackingLoading = Boolean.TRUE.equals(value);
            return;
        }
        fragment.refreshMarkers(fragment.deviceEntries);
    }
}

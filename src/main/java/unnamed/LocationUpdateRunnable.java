package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.Collections;

/**
 * Background step after a history location got its address: stores the location, then redraws
 * the history list on the main thread.
 */
public final class LocationUpdateRunnable implements Runnable {
    public final HistoryAdapter owner;
    public final LocationEntity location;

    public LocationUpdateRunnable(HistoryAdapter owner, LocationEntity location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public final void run() {
        GizmoApp.getRepository().updateLocations(Collections.singletonList(location));
        AppUtils.runOnMainThread(owner::notifyDataSetChanged);
    }
}

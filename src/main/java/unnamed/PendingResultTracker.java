/*
 * Tracks pending results weakly so they can be cancelled in bulk; resultCallbacks is a
 * ResultCallbackRegistry bound to this tracker.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost", null, null);

    @VisibleForTesting
    public final Set pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public final ResultCallbackRegistry resultCallbacks = new ResultCallbackRegistry(this);

    public final void cancelAll() {
        // Looping over an array snapshot lets entries be removed mid-loop and keeps concurrent
        // additions from breaking iteration.
        for (BasePendingResult<?> basePendingResult : (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0])) {
            basePendingResult.zan(null);
            // Only results for which zam returns true are dropped; the rest stay tracked.
            if (basePendingResult.zam()) {
                this.pendingResults.remove(basePendingResult);
            }
        }
    }
}

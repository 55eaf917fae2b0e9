/*
 * Tracks Cancellable requests in two sets, one weak-keyed and one holding strong references as
 * pendingRequests, alongside a paused flag. removeRequest takes a request out of both sets and
 * clears it only if it was found in either one.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean paused;
    /**
     * Backed by a WeakHashMap, so an entry disappears once nothing else holds a reference to the
     * request.
     */
    public final Set<Cancellable> requests = Collections.newSetFromMap(new WeakHashMap());
    public final HashSet pendingRequests = new HashSet();

    /**
     * A null request counts as removed: the method returns true and clears nothing.
     */
    public final boolean removeRequest(@Nullable Cancellable cancellable) {
        boolean z = true;
        if (cancellable == null) {
            return true;
        }
        boolean remove = this.requests.remove(cancellable);
        // Both removals have run before this check, so a request held in both sets leaves both.
        if (!this.pendingRequests.remove(cancellable) && !remove) {
            z = false;
        }
        if (z) {
            cancellable.clear();
        }
        return z;
    }

    @Override // java.lang.Object
    public final String toString() {
        // numRequests counts only the weak set, so pending requests are not included.
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}

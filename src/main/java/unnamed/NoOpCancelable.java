/*
 * Cancelable whose cancel method does nothing, so any number of calls has no effect.
 */
package unnamed;

import com.mapbox.common.Cancelable;

public final class NoOpCancelable implements Cancelable {
    @Override
    public final void cancel() {
    }

}

/*
 * Carries a ConnectionState and a delay value so that apply(delay) runs later, on whichever thread
 * executes this Runnable.
 */
package unnamed;

import java.util.Objects;

public final class DelayedCallRunnable implements Runnable {
    public final long delay;
    public final ConnectionState target;

    public DelayedCallRunnable(ConnectionState connectionState, long j) {
        this.delay = j;
        // A null state fails here, at construction, instead of later inside run().
        Objects.requireNonNull(connectionState);
        this.target = connectionState;
    }

    @Override
    public final void run() {
        this.target.apply(this.delay);
    }
}

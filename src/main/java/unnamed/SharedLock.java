package unnamed;

import java.util.concurrent.locks.AbstractQueuedSynchronizer;

/**
 * A one-shot gate: a thread that waits in sync.acquireSharedInterruptibly(1) blocks until another
 * releases it with sync.releaseShared(1). FamilyRepository uses it to wait for a profile write
 * running on another thread.
 */
public final class SharedLock {

    public final Sync sync = new Sync();

    public static final class Sync extends AbstractQueuedSynchronizer {

        /** Closes the gate, so later waiters block until the next release. */
        public void reset() {
            setState(1);
        }

        @Override
        protected int tryAcquireShared(int arg) {
            return getState() == 0 ? 1 : -1;
        }

        @Override
        protected boolean tryReleaseShared(int arg) {
            setState(0);
            return true;
        }
    }
}

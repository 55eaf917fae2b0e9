/*
 * A task for the blocking executor that reports a state change for one entry key to the owner's
 * listener, using a one-based position.
 */
package unnamed;

public final class DelayedInsertTask implements BlockingExecutor.Task2 {

    public final InsertScheduler owner;

    public final EntryKey key;

    public final int index;

    public DelayedInsertTask(InsertScheduler owner, EntryKey key, int index) {
        this.owner = owner;
        this.key = key;
        this.index = index;
    }

    @Override
    public final Object execute() {
        StateChangeListener2 listener = owner.listener;
        EntryKey entryKey = key;
        int index = this.index;
        // The stored index is zero-based, but the listener receives index + 1, so index 0 is
        // reported as 1. The task returns null because it has no result.
        listener.onStateChanged(entryKey, index + 1);
    return null;
    }
}

package unnamed;

/**
 * Counts the settings sync tasks of one device that have finished, out of the number DeviceSync
 * planned for it. Shared by the tasks, which run on the scheduler's thread.
 */
public final class SyncCounter {
    public final int total;
    public int done;

    public SyncCounter(int total) {
        this.total = total;
    }

    // Returns the number of finished tasks, this one included.
    public synchronized int taskDone() {
        return ++done;
    }
}

/*
 * Job that holds a non-null DeviceController and, when run on a worker thread, calls its scheduled
 * work.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.Objects;

public final class WorkerTask extends ServiceJob {
    public final DeviceController owner;

    public WorkerTask(DeviceController service, MainHandler handler) {
        super(handler);
        // A null controller fails here, at construction, rather than later when the task runs.
        Objects.requireNonNull(service);
        this.owner = service;
    }

    @Override
    @WorkerThread
    public final void runTask() {
        owner.runScheduledWork();
    }
}

/*
 * Runs a ServiceJob through a MainHandler, re-posting itself to the handler's scheduler for as
 * long as ConnectivityUtils.shouldDefer() returns true.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final MainHandler handler;
    public final ServiceJob job;

    public DeferredTask2(ServiceJob taskRunnableAdapter, MainHandler timedTasksHandler) {
        this.handler = timedTasksHandler;
        this.job = taskRunnableAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainHandler timedTasksHandler = this.handler;
        timedTasksHandler.prepare();
        // Re-post this task instead of running it now
        if (ConnectivityUtils.shouldDefer()) {
            timedTasksHandler.getScheduler().post(this);
            return;
        }
        ServiceJob taskRunnableAdapter = this.job;
        // Clearing scheduledTime before execute means the job runs once per scheduling; a repeated
        // run that finds it already 0 does nothing.
        boolean wasScheduled = taskRunnableAdapter.scheduledTime != 0;
        taskRunnableAdapter.scheduledTime = 0L;
        if (wasScheduled) {
            taskRunnableAdapter.execute();
        }
    }
}

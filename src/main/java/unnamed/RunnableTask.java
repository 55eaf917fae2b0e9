/*
 * Runs a wrapped Runnable and records the running thread in runnerThread, clearing it afterwards.
 * If the task throws, the task is also marked FINISHED and the error goes to RxErrorHandler
 * instead of propagating to the caller.
 */
package unnamed;

public final class RunnableTask extends BaseRunnableTask implements Runnable {

    public RunnableTask(Runnable wrapped) {
        super(wrapped);
    }

    @Override
    public final void run() {
        runnerThread = Thread.currentThread();
        try {
            task.run();
            runnerThread = null;
        } catch (Throwable ex) {
            runnerThread = null;
            lazySet(BaseRunnableTask.FINISHED);
            RxErrorHandler.handle(ex);
        }
    }

}

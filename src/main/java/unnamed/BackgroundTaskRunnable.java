/*
 * Wraps one of three static calls as a Runnable. The call is chosen by the id fixed at
 * construction, so each instance always makes the same call.
 */
package unnamed;

public final class BackgroundTaskRunnable implements Runnable {
    public final int taskId;

    public BackgroundTaskRunnable(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        // Only 0 and 1 have their own cases. Every other id, negative ones included, takes the
        // default call.
        switch (taskId) {
            case 0:
                com.instabug.library.sessionV3.manager.a.z();
                break;
            case 1:
                com.instabug.chat.a.i();
                break;
            default:
                com.instabug.library.user.e.t();
                break;
        }
    }
}

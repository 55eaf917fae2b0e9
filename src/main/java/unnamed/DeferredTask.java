/*
 * A Runnable whose taskId picks one static, argument-free call. Id 1 runs
 * ScheduledLocateJob.runScheduled, and ids 0, 2, 3 and 4 each call a different library method.
 * Every other id, negatives included, runs the default call.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.main.ScheduledLocateJob;

public final class DeferredTask implements Runnable {
    public final int taskId;

    public DeferredTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                com.instabug.survey.announcements.cache.c.a();
                return;
            case 1:
                ScheduledLocateJob.runScheduled();
                return;
            case 2:
                com.instabug.fatalhangs.a.o();
                return;
            case 3:
                com.instabug.library.sessionV3.manager.a.v();
                return;
            case 4:
                com.instabug.anr.b.p();
                return;
            default:
                com.instabug.library.internal.orchestrator.f.b();
                return;
        }
    }
}

/*
 * Runnable that, depending on kind, makes one of three deferred calls, casting first, second and
 * third to the types that branch needs. Kind 0 posts a CombinedTask with tag 3 to the task
 * executor, kind 1 calls WorkLauncherImpl.a, and any other kind calls the handler's b with an
 * activity and a time capture.
 */
package unnamed;

import android.app.Activity;

import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;

import com.instabug.apm.model.EventTimeMetricCapture;

public final class DispatchRunnable12 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order: first comes before kind.
     */
    public DispatchRunnable12(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TaskExecutor) first).executor.execute(new CombinedTask(3, (Runnable) second, (RuntimeExtrasHolder) third));
                break;
            case 1:
                WorkLauncherImpl.a((WorkLauncherImpl) first, (StartStopToken) second, (WorkerParameters.RuntimeExtras) third);
                break;
            // Any kind other than 0 or 1 reaches this branch, so the objects must match its casts.
            default:
                com.instabug.apm.uitrace.handler.a.b((com.instabug.apm.uitrace.handler.a) first, (Activity) second,
                        (EventTimeMetricCapture) third);
                break;
        }
    }
}

/*
 * Pairs an integer opcode with two untyped arguments so that one Runnable class can carry many
 * different deferred calls. run() switches on the opcode, casts arg1 and arg2 to the types that
 * case expects and makes a single call. The casts are checked only at run time, so every
 * construction must pair an opcode with arguments of the matching types, or run() throws
 * ClassCastException. Some cases hand work on to another thread or queue, such as the UI thread or
 * a blocking queue.
 */
package unnamed;

import android.content.Context;

import androidx.room.TransactionExecutor;

import com.google.common.util.concurrent.ListenableFuture;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.crash.CrashPlugin;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.library.ReproConfigurations;
import com.instabug.library.model.common.Session;
import com.instabug.library.sessionreplay.monitoring.A;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.message.videoCalling.Message;
import com.cybemex.gizmoguard.flow.message.videoCalling.SignalingServiceWebSocketClient;

import java.util.concurrent.BlockingQueue;

public final class DispatchRunnable9 implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable9(int opcode, Object arg1, Object arg2) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Opcodes without a case of their own, such as 5, 7 or anything above 12, all reach the
        // default branch.
        switch (this.opcode) {
            case 0:
                A.h((String) this.arg1, (A) this.arg2);
                return;
            case 1:
                AnnotationView.c((AnnotationView) this.arg1, (com.instabug.chat.annotation.d) this.arg2);
                return;
            case 2:
                CrashPlugin.b((CrashPlugin) this.arg1, (ReproConfigurations) this.arg2);
                return;
            case 3:
                FeaturesRequestPlugin.c((FeaturesRequestPlugin) this.arg1, (Context) this.arg2);
                return;
            case 4:
                // Marks tracking as on and clears the loading state, then hands the device data to
                // the UI thread; when the fragment has no activity, the UI step is skipped.
                GMapFragment gMapFragment = (GMapFragment) this.arg1;
                DeviceData deviceData = (DeviceData) this.arg2;
                gMapFragment.lastTrackingState = true;
                gMapFragment.trackingViewModel.setLoading(false);
                if (gMapFragment.getActivity() != null) {
                    gMapFragment.getActivity().runOnUiThread(new TaskDispatcher2(7, gMapFragment, deviceData));
                    return;
                }
                return;
            case 6:
                // A finished future joins the queue its waiter takes from.
                ((BlockingQueue) this.arg1).add(this.arg2);
                return;
            case 8:
                ((SignalingServiceWebSocketClient) this.arg1).sendMessage((Message) this.arg2);
                return;
            case 9:
                // Runs the transaction's task, then lets the executor start the next one.
                try {
                    ((Runnable) this.arg1).run();
                } finally {
                    ((TransactionExecutor) this.arg2).scheduleNext();
                }
                return;
            case 10:
                com.instabug.apm.uitrace.handler.a.c((com.instabug.apm.uitrace.handler.a) this.arg1, (Session) this.arg2);
                return;
            case 11:
                com.instabug.library.featuresflags.managers.b.g((com.instabug.library.featuresflags.managers.b) this.arg1, (String[]) this.arg2);
                return;
            case 12:
                // Here arg2 holds the reporting object and arg1 the string, the order in which the
                // second constructor stores them.
                com.instabug.bug.view.reporting.b.h((com.instabug.bug.view.reporting.b) this.arg2, (String) this.arg1);
                return;
            default:
                // The default branch also reads its arguments reversed: arg2 is the handler and
                // arg1 the manager.
                com.instabug.apm.webview.webview_trace.manager.b.c((com.instabug.apm.webview.webview_trace.handler.c) this.arg2, (com.instabug.apm.webview.webview_trace.manager.b) this.arg1);
        }
    }

    /**
     * Builds an opcode-12 task, storing the arguments swapped relative to the parameter order so
     * that case 12 finds them.
     */
    public DispatchRunnable9(com.instabug.bug.view.reporting.b reporting, String value) {
        this.opcode = 12;
        this.arg2 = reporting;
        this.arg1 = value;
    }
}

/*
 * A Runnable that carries an operation code and two arguments. When run, it performs one of eight
 * unrelated actions chosen by the code, casting the arguments to the types that action needs. A
 * code outside 0–7 does nothing, and a wrongly typed argument throws ClassCastException.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.networkv2.request.DeferredCallBack;
import com.instabug.library.sessionreplay.monitoring.A;
import com.mapbox.common.MovementInfo;
import com.mapbox.common.MovementModeObserver;
import com.mapbox.common.movement.AndroidMovementMonitor;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;

import java.util.List;
import java.util.Map;

public final class TaskRunnable7 implements Runnable {
    public final Object arg1, arg2;
    public final int opCode;

    public TaskRunnable7(int opCode, Object obj, Object obj2) {
        this.opCode = opCode;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void run() {
        switch (opCode) {
            case 0:
                A.i((com.instabug.library.internal.filestore.n) arg1, (A) arg2);
                break;
            case 1:
                AndroidMovementMonitor.a((MovementModeObserver) arg1, (MovementInfo) arg2);
                break;
            case 2:
                DeferredCallBack.a((DeferredCallBack) arg1, arg2);
                break;
            case 3:
                // arg1 is a map entry whose key is the callback that receives the event held in
                // arg2.
                Map.Entry entry = (Map.Entry) arg1;
                ((ResultCallback7) entry.getKey()).onResult((Event) arg2);
                break;
            case 4:
                ((ManageContactsFragment) arg1).showGroups((ContactsAdapter.ProfileGroupList) arg2);
                break;
            case 5:
                ScreenRecordingService.d((ScreenRecordingService) arg1,
                        (ScreenRecordingServiceAction.CustomeActions) arg2);
                break;
            case 6:
                // Logs the sync task's error, then passes a DispatchRunnable3 with code 3,
                // wrapping the consumer, to AppUtils.postToMainThread.
                DeviceSyncTask callback = (DeviceSyncTask) arg1;
                ErrorConsumer consumer = (ErrorConsumer) arg2;
                Logger2.logError("Something went wrong on synchronisation: %s", new Object[]{callback.error});
                AppUtils.postToMainThread(new DispatchRunnable3(consumer, 3));
                break;
            case 7:
                com.instabug.library.experiments.b.e((com.instabug.library.experiments.b) arg1, (List) arg2);
                break;
        }
    }
}

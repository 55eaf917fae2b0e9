/*
 * Receives a Status and a PendingIntent through zzb and forwards both, with the
 * TaskCompletionSource given at construction, to FidoTaskHelper.completeTask.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionCallback extends zzq {

    public final TaskCompletionSource taskSource;

    public TaskCompletionCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
        // No result is set here; how the task ends is decided inside completeTask.
        FidoTaskHelper.completeTask(status, pendingIntent, this.taskSource);
    }
}

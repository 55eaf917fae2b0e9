/*
 * Job on a worker thread that tells one app per run that trigger URIs are available, then asks the
 * upload service to schedule the next run.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

public final class TriggerUriNotifier extends ServiceJob {
    public final UploadService service;

    @Override
    @WorkerThread
    public final void sendTriggerUris() {
        final UploadService uploadService = this.service;
        uploadService.getScheduler().checkOnWorkerThread();
        // Takes one package from the head of the pending queue; when none is pending, no broadcast
        // is sent, but the next trigger is still scheduled.
        String packageName = (String)uploadService.pendingTriggerPackages.pollFirst();
        if (packageName != null) {
            // Stamps the send time with elapsedRealtime, which keeps counting through deep sleep.
            uploadService.lastTriggerBroadcastTime = SystemClock.elapsedRealtime();
            uploadService.getLogger().verbose.log(packageName, "Sending trigger URI notification to app");
            Intent intent = new Intent();
            intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intent.setPackage(packageName);
            Context ctx = uploadService.host.context;
            // Below API 34 a plain broadcast is sent; from 34 on, the broadcast goes out with
            // default BroadcastOptions.
            if (Build.VERSION.SDK_INT < 34) {
                ctx.sendBroadcast(intent);
            } else {
                BroadcastHelper.sendBroadcast(ctx, intent, BroadcastOptionsHelper.applyDefaults(BroadcastOptions.makeBasic()).toBundle());
            }
        }

        uploadService.scheduleNextTrigger();
    }

    public TriggerUriNotifier(UploadService service, MainHandler handler) {
        super(handler);
        this.service = service;
    }
}

/*
 * Bundles three unrelated jobs behind Runnable, and each constructor fixes type and what value and
 * target hold. Type 0 reads a setting into an AtomicReference and wakes a thread waiting on that
 * reference. Type 1 asks a connected remote service to reset data and logs the failure cases. Type
 * 2 queues a runnable on an UploadService and runs the pending tasks. The run branch must match
 * the constructor used, because value and target are cast differently in each.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable2 implements Runnable {
    /**
     * Set to 0, 1 or 2 by the three constructors; 2 reaches the default branch.
     */
    public final int type;
    public final Object value;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                AtomicReference reference = (AtomicReference) this.value;
                // The lock is needed to call notify. The finally block wakes the waiting thread
                // even when reading the setting throws, so the waiter is not left blocked.
                synchronized (reference) {
                    try {
                        MeasurementHost host = (MeasurementHost) ((DeviceController) this.target).host;
                        reference.set(host.settings.getSetting(host.getIdentity().getAppId(), SettingKeys.requestedSetting));
                    } finally {
                        ((AtomicReference) this.value).notify();
                    }
                }
                return;
            }
            case 1: {
                ServiceTask serviceTask = (ServiceTask) this.target;
                RemoteService service = serviceTask.service;
                MeasurementHost host = (MeasurementHost) serviceTask.host;
                // Without a connected service nothing is sent and afterServiceCall is skipped; the
                // failure is only logged.
                if (service == null) {
                    AudienceLogger logger = host.logger;
                    MeasurementHost.requireInit(logger);
                    logger.failureLogger.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        service.resetData((ParcelableMessageRecord) this.value);
                    } catch (RemoteException e) {
                        AudienceLogger logger = host.logger;
                        MeasurementHost.requireInit(logger);
                        logger.failureLogger.logWithArgument(e, "Failed to reset data on the service: remote exception");
                    }
                    // Runs after both a successful call and a RemoteException, but not in the
                    // not-connected case.
                    serviceTask.afterServiceCall();
                }
                return;
            }
            default: {
                UploadService uploadService = (UploadService) this.value;
                // The service must be initialized and the call must be on its worker thread, or
                // these checks fail before anything is queued.
                uploadService.checkInitialized();
                Runnable runnable = (Runnable) this.target;
                uploadService.getWorker().checkOnWorkerThread();
                // The pending list is created on first use, so the first queued runnable also
                // allocates it.
                if (uploadService.pendingTasks == null) {
                    uploadService.pendingTasks = new ArrayList<>();
                }
                uploadService.pendingTasks.add(runnable);
                // Runs the queue right after adding, so the new runnable is handled together with
                // earlier waiting ones.
                uploadService.runPendingTasks();
                return;
            }
        }
    }

    public TaskRunnable2(DeviceController deviceController, AtomicReference atomicReference) {
        this.type = 0;
        this.value = atomicReference;
        // Checked at construction, so a null controller fails here instead of later on another
        // thread.
        Objects.requireNonNull(deviceController);
        this.target = deviceController;
    }

    public TaskRunnable2(ServiceTask serviceTask, ParcelableMessageRecord parcelableMessageRecord) {
        this.type = 1;
        this.value = parcelableMessageRecord;
        this.target = serviceTask;
    }

    /**
     * The ServiceHolder argument is not stored; only the upload service and the runnable are.
     */
    public TaskRunnable2(ServiceHolder serviceHolder, UploadService uploadService, Runnable runnable) {
        this.type = 2;
        this.value = uploadService;
        this.target = runnable;
    }
}

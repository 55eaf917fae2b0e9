/*
 * Runnable whose type selects one of two jobs on target. Type 0 runs target as a Runnable after
 * setting the current thread's priority to 0. Any other type treats target as a
 * ConsentSettingsRequest and sends its settings to the request's MeasurementService. When no
 * service is set or the remote call fails, it writes to the host's error log.
 */
package unnamed;

import android.os.RemoteException;

public final class ConsentOrPriorityTask implements Runnable {
    public final int type;
    public final Object target;

    public ConsentOrPriorityTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Priority 0 is the platform's default thread priority, so the wrapped runnable
                // runs at default priority whatever the thread had before.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.target).run();
                return;
            default:
                ConsentSettingsRequest request = (ConsentSettingsRequest) this.target;
                ServiceHost host = (ServiceHost) request.host;
                MeasurementService service = request.service;
                // With no service, nothing is sent and the request is not marked as sent.
                if (service == null) {
                    EventLogger logger = host.logger;
                    // checkInitialized is applied to the logger before each use of its error log.
                    ServiceHost.checkInitialized(logger);
                    logger.errorLog.log("Failed to send Dma consent settings to service");
                    return;
                }
                try {
                    service.resumeTracking(request.buildSettings(false));
                    // markSent runs only after resumeTracking returns normally; a RemoteException
                    // skips it.
                    request.markSent();
                    return;
                } catch (RemoteException e) {
                    EventLogger logger2 = host.logger;
                    ServiceHost.checkInitialized(logger2);
                    logger2.errorLog.logWithCause(e, "Failed to send Dma consent settings to the service");
                    return;
                }
        }
    }
}

/*
 * Sends a batch and its row to the owner's remote analytics service and then tells the owner the
 * batch was updated. A missing service is logged as a warning, and a RemoteException is logged as
 * an error.
 */
package unnamed;

import android.os.RemoteException;

public final class UploadBatchStatusRunnable implements Runnable {
    public final ConsentSettingsRequest owner;
    public final ParcelableMessageRecord batch;
    public final ParcelableRecord row;

    public UploadBatchStatusRunnable(ConsentSettingsRequest owner, ParcelableMessageRecord b, ParcelableRecord r) {
        this.owner = owner;
        this.batch = b;
        this.row = r;
    }

    @Override
    public final void run() {
        MeasurementHost measurementHost = (MeasurementHost) this.owner.measurementHost;
        IRemoteAnalyticsService service = this.owner.service;
        // With no service bound the data is dropped, and onBatchUpdated is not called.
        if (service == null) {
            final AnalyticsLogger3 l = measurementHost.logger;
            // The logger is initialized before each use, on both error paths.
            MeasurementHost.ensureInitialized(l);
            l.errorLogger.warn("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }

        try {
            service.setUserProperty(this.batch, this.row);
            // Runs only when the remote call returned without throwing.
            this.owner.onBatchUpdated();
        } catch (RemoteException e) {
            final AnalyticsLogger3 l = measurementHost.logger;
            MeasurementHost.ensureInitialized(l);
            // The row's startMillis is logged together with the exception.
            l.errorLogger.error("[sgtm] Failed to update batch upload status, rowId, exception", this.row.startMillis, e);
        }
    }
}

/*
 * Queries the remote analytics service for conditional properties and stores the result in a
 * shared AtomicReference. It then notifies threads waiting on that reference. If there is no
 * service connection or a RemoteException occurs, it logs a warning and stores an empty list
 * instead. The finally block sends the notify on every path.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {
    public final AtomicReference resultHolder;
    public final String name;
    public final String origin;
    public final ParcelableMessageRecord info;
    public final MeasurementServiceClient service;

    public ConditionalPropertiesTask(MeasurementServiceClient serviceClient, AtomicReference atomicReference, String str, String str2, ParcelableMessageRecord parcelableMessageRecord) {
        this.resultHolder = atomicReference;
        this.name = str;
        this.origin = str2;
        this.info = parcelableMessageRecord;
        this.service = serviceClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Holding the reference's monitor is required because notify throws
        // IllegalMonitorStateException when called without it. It also orders the set before the
        // wake-up.
        synchronized (this.resultHolder) {
            try {
                try {
                    MeasurementServiceClient serviceClient = this.service;
                    IRemoteAnalyticsService iRemoteAnalyticsService = serviceClient.remoteService;
                    // A null remoteService means the client is not connected, so no remote call is
                    // attempted.
                    if (iRemoteAnalyticsService == null) {
                        AudienceLogger audienceLogger = ((MeasurementHost) serviceClient.host).logger;
                        // The logger is checked with requireInitialized before use on both warning
                        // paths.
                        MeasurementHost.requireInitialized(audienceLogger);
                        audienceLogger.warnings.log("(legacy) Failed to get conditional properties; not connected to service", null, this.name, this.origin);
                        // An empty list is stored on failure so waiters receive an empty result
                        // rather than the prior value.
                        this.resultHolder.set(Collections.EMPTY_LIST);
                    } else {
                        if (TextUtils.isEmpty(null)) {
                            this.resultHolder.set(iRemoteAnalyticsService.queryByFilter(this.name, this.origin, this.info));
                        } else {
                            this.resultHolder.set(iRemoteAnalyticsService.queryByKey(null, this.name, this.origin));
                        }
                        // onServiceCallDone is reached only after a query returns normally, not
                        // when it throws.
                        this.service.onServiceCallDone();
                    }
                } catch (RemoteException e) {
                    AudienceLogger audienceLogger2 = ((MeasurementHost) this.service.host).logger;
                    MeasurementHost.requireInitialized(audienceLogger2);
                    audienceLogger2.warnings.log("(legacy) Failed to get conditional properties; remote exception", null, this.name, e);
                    this.resultHolder.set(Collections.EMPTY_LIST);
                }
            } finally {
                // Runs even if logging or the query throws an unchecked exception, so a waiting
                // thread is still woken.
                this.resultHolder.notify();
            }
        }
    }
}

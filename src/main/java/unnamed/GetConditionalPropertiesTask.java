/*
 * A Runnable that asks the remote analytics service for the conditional properties that match an
 * app id, an origin and a listener filter. It converts the answer to a list of Bundles and passes
 * that list to the callback. When the service is not connected or the remote call throws, an error
 * is logged and the empty list created at the start is sent instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcu;

import java.util.ArrayList;

public final class GetConditionalPropertiesTask implements Runnable {
    public final ParcelableMessageRecord listener;
    public final zzcu callback;
    public final ConsentSettingsRequest service;
    public final String appId;
    public final String origin;

    public GetConditionalPropertiesTask(ConsentSettingsRequest service, String appId, String origin,
                                                  ParcelableMessageRecord listener, zzcu callback) {
        this.appId = appId;
        this.origin = origin;
        this.listener = listener;
        this.callback = callback;
        this.service = service;
    }

    public final void run() {
        final zzcu callback = this.callback;
        final String origin = this.origin;
        final String appId = this.appId;
        final ConsentSettingsRequest service = this.service;
        // Starts empty so the finally block has a list to send on every path.
        ArrayList properties = new ArrayList();

        try {
            IRemoteAnalyticsService remoteService = service.remoteService;
            if (remoteService == null) {
                MeasurementHost host = (MeasurementHost) service.host;
                AnalyticsLogger3 logger = host.logger;
                MeasurementHost.checkLogger(logger);
                logger.errorLog.logWithTwoArgs("Failed to get conditional properties; not connected to service", appId, origin);
            } else {
                properties = ServiceState.toBundleList(remoteService.queryByFilter(appId, origin, this.listener));
                // Reached only after the query has returned without throwing.
                service.markServiceUsed();
            }
        } catch (RemoteException e) {
            MeasurementHost host = (MeasurementHost) service.host;
            AnalyticsLogger3 logger = host.logger;
            MeasurementHost.checkLogger(logger);
            logger.errorLog.logWithThreeArgs("Failed to get conditional properties; remote exception", appId, origin, e);
        } finally {
            MeasurementHost host = (MeasurementHost) this.service.host;
            ServiceState serviceState = host.serviceState;
            MeasurementHost.checkServiceState(serviceState);
            serviceState.sendBundleList(callback, properties);
        }

    }
}

/*
 * Sends a deferred event to the remote analytics service when it runs, or logs an error and drops
 * the event when no service is connected. The service is read at run time, not at construction, so
 * a connection made in between is used.
 */
package unnamed;

public final class DeferredEventRunnable implements Runnable {

    public final ConsentSettingsRequest service;
    public final ParcelableMessageRecord request;
    public final RequestInfo propertyChangedEventArgs;
    public final boolean skipRequestInfo;

    public DeferredEventRunnable(ConsentSettingsRequest component, ParcelableMessageRecord delayedArgs, boolean warmc, RequestInfo toLog) {
        this.request = delayedArgs;
        this.skipRequestInfo = warmc;
        this.propertyChangedEventArgs = toLog;
        this.service = component;
    }

    @Override
    public final void run() {
        ConsentSettingsRequest client = this.service;
        IRemoteAnalyticsService remoteService = client.remoteService;
        if (remoteService == null) {
            AnalyticsLogger3 logger = ((MeasurementHost) client.host).logger;
            MeasurementHost.verifyLogger(logger);
            logger.errorLog.log("Discarding data. Failed to send event to service");
        } else {
            // With skipRequestInfo set, null is sent in place of the request info. onEventSent
            // follows only a send attempt and never the discard path.
            client.sendEvent(remoteService, this.skipRequestInfo ? null : this.propertyChangedEventArgs, this.request);
            client.onEventSent();
        }
    }
}

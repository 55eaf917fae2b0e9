/*
 * Finishes connecting a measurement client to its remote service. Under the connection's monitor
 * it clears the connecting flag. If the client is not yet connected, it logs the event, stores the
 * service, calls onServiceBound and then runs the tasks queued while disconnected.
 */
package unnamed;

public final class ServiceConnectedRunnable implements Runnable {
    public final IRemoteAnalyticsService service;
    public final MeasurementServiceConnection connection;

    public ServiceConnectedRunnable(MeasurementServiceConnection measurementServiceConnection, IRemoteAnalyticsService iRemoteAnalyticsService) {
        this.service = iRemoteAnalyticsService;
        this.connection = measurementServiceConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementServiceConnection measurementServiceConnection = this.connection;
        synchronized (measurementServiceConnection) {
            // Cleared in every case, including when the client turns out to be connected already.
            measurementServiceConnection.connecting = false;
            ConsentSettingsRequest consentSettingsRequest = measurementServiceConnection.client;
            if (!consentSettingsRequest.isConnected()) {
                MeasurementLogger logger = ((MeasurementHost) consentSettingsRequest.host).logger;
                MeasurementHost.checkInitialized(logger);
                logger.infoLog.log("Connected to service");
                IRemoteAnalyticsService remoteService = this.service;
                // The service is stored only after checkOnWorkerThread has run.
                consentSettingsRequest.checkOnWorkerThread();
                consentSettingsRequest.service = remoteService;
                // onServiceBound runs before the queue is drained, so queued tasks execute after
                // the binding work.
                consentSettingsRequest.onServiceBound();
                consentSettingsRequest.runQueuedTasks();
            }
        }
    }
}

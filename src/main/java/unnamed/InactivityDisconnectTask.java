/*
 * A scheduled job that, when run, disconnects the wrapped service if it is still connected and
 * logs why; when already disconnected it does nothing.
 */
package unnamed;

public final class InactivityDisconnectTask extends ServiceJob {
    public final ConsentSettingsRequest service;

    public InactivityDisconnectTask(ConsentSettingsRequest service, MeasurementHost host) {
        super(host);
        this.service = service;
    }

    @Override
    public final void runTask() {
        ConsentSettingsRequest service2 = this.service;
        // The readiness check runs before the connection state is read.
        service2.ensureReady();
        if (!service2.isConnected()) {
            return;
        }
        HostLogger logger = ((MeasurementHost) service2.host).logger;
        // The host logger is initialized before its info channel is used.
        MeasurementHost.ensureInitialized(logger);
        logger.infoLog.log("Inactivity, disconnecting from the service");
        service2.disconnect();
    }
}

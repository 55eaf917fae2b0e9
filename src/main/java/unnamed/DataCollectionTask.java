/*
 * Applies a new default data-collection setting to the controller's MeasurementHost, logs when
 * that value was already in place or when the actual status disagrees, then notifies the
 * controller. The constructor rejects a null controller at once, so a missing controller fails
 * when the task is created rather than when it runs.
 */
package unnamed;

import java.util.Objects;

public final class DataCollectionTask implements Runnable {

    public final boolean dataCollectionDefaultEnabled;
    public final DeviceController host;

    public DataCollectionTask(DeviceController host, boolean dataCollectionDefaultEnabled) {
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
        Objects.requireNonNull(host);
        this.host = host;
    }

    @Override
    public final void run() {
        DeviceController controller = this.host;
        MeasurementHost host = (MeasurementHost) controller.host;

        // Captured before the default is replaced, so the later check can compare the status from
        // before and after the change.
        boolean dataCollectionEnabled = host.isDataCollectionEnabled();

        // A null stored default counts as disabled.
        boolean enabledByDefault =
                host.defaultDataCollectionEnabled != null && host.defaultDataCollectionEnabled ? true : false;

        boolean requestedEnabled = this.dataCollectionDefaultEnabled;
        host.defaultDataCollectionEnabled = requestedEnabled;

        // Logs only when the old default equals the requested value; the assignment above runs
        // either way.
        if (enabledByDefault == requestedEnabled) {
            AudienceLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            logger.debugLog.logValue(requestedEnabled, "Default data collection state already set to");
        }

        // After the assignment the field is non-null, so this always equals requestedEnabled.
        boolean defaultEnabled = host.defaultDataCollectionEnabled != null && host.defaultDataCollectionEnabled ? true : false;

        if (host.isDataCollectionEnabled() == dataCollectionEnabled || host.isDataCollectionEnabled() != defaultEnabled) {
            AudienceLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            logger.warningLog.logValues(
                    "Default data collection is different than actual status",
                    requestedEnabled,
                    dataCollectionEnabled
            );
        }

        // The controller is notified in every case, after any logging.
        controller.onDefaultDataCollectionChanged();
    }
}

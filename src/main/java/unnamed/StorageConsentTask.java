/*
 * Sends the request's storage consent settings to its measurement service. With no service, it
 * logs an error and stops. When the send succeeds, it calls onRequestSent. A RemoteException is
 * logged instead, and onRequestSent is then skipped.
 */
package unnamed;

import android.os.RemoteException;

public final class StorageConsentTask implements Runnable {
    public final ConsentSettingsRequest request;

    public StorageConsentTask(ConsentSettingsRequest consentSettingsRequest) {
        this.request = consentSettingsRequest;
    }

    @Override
    public final void run() {
        ConsentSettingsRequest request = this.request;
        MeasurementHost host = (MeasurementHost) request.host;
        MeasurementService service = request.service;
        if (service == null) {
            MeasurementLogger logger = host.logger;
            // The host's logger is checked for initialization before it is used, on both error
            // paths.
            MeasurementHost.checkInitialized(logger);
            logger.error.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            service.sendStorageConsent(request.buildRequestData(false));
            // Runs only if sendStorageConsent returned without throwing.
            request.onRequestSent();
        } catch (RemoteException e) {
            MeasurementLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            logger.error.logException(e, "Failed to send storage consent settings to the service");
        }
    }
}

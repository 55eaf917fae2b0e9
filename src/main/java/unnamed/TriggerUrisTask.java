/*
 * Requests trigger URIs from a remote analytics service while holding the lock of the
 * AtomicReference that receives the answer. If the request's service is bound, it starts a session
 * with the record and bundle, passes a TriggerUrisCallback tied to the same reference, and then
 * calls afterServiceCall. If the service is not bound, it logs a failure. A RemoteException is
 * logged and wakes every thread waiting on the reference.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisTask implements Runnable {
    public final ConsentSettingsRequest request;
    public final AtomicReference result;
    public final ParcelableMessageRecord record;
    public final Bundle extras;

    public TriggerUrisTask(ConsentSettingsRequest consentSettingsRequest, AtomicReference atomicReference, ParcelableMessageRecord parcelableMessageRecord, Bundle bundle) {
        this.request = consentSettingsRequest;
        this.result = atomicReference;
        this.record = parcelableMessageRecord;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        ConsentSettingsRequest consentSettingsRequest = this.request;
        AtomicReference atomicReference = this.result;
        ParcelableMessageRecord parcelableMessageRecord = this.record;
        Bundle bundle = this.extras;
        // notifyAll in the catch needs this monitor, since calling it without holding the lock
        // throws IllegalMonitorStateException.
        synchronized (atomicReference) {
            try {
                IRemoteAnalyticsService iRemoteAnalyticsService = consentSettingsRequest.service;
                if (iRemoteAnalyticsService != null) {
                    iRemoteAnalyticsService.startSession(parcelableMessageRecord, bundle, new TriggerUrisCallback(consentSettingsRequest, atomicReference));
                    // afterServiceCall runs only when startSession returns without a
                    // RemoteException.
                    consentSettingsRequest.afterServiceCall();
                    return;
                }
                AudienceLogger audienceLogger = ((MeasurementHost) consentSettingsRequest.host).logger;
                // The logger is made ready before its failure log is written to.
                MeasurementHost.ensureInitialized(audienceLogger);
                audienceLogger.failureLog.log("Failed to request trigger URIs; not connected to service");
            } catch (RemoteException e) {
                AudienceLogger audienceLogger2 = ((MeasurementHost) consentSettingsRequest.host).logger;
                MeasurementHost.ensureInitialized(audienceLogger2);
                audienceLogger2.failureLog.logWithValue(e, "Failed to request trigger URIs; remote exception");
                atomicReference.notifyAll();
            }
        }
    }
}

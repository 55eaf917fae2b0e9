/*
 * Requests upload batches from a remote analytics service while holding the monitor of a shared
 * AtomicReference. When the service is connected, it passes the record and int list on with an
 * UploadBatchesCallback that gets the same request and reference, then calls onRemoteCallDone;
 * without a service it only logs an error.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchTask implements Runnable {
    public final AtomicReference resultReference;
    public final ParcelableMessageRecord messageRecord;
    public final IntListParcel intListParcel;
    public final ConsentSettingsRequest consentSettingsRequest;

    public UploadBatchTask(ConsentSettingsRequest consentSettingsRequest, AtomicReference atomicReference, ParcelableMessageRecord parcelableMessageRecord, IntListParcel intListParcel) {
        this.consentSettingsRequest = consentSettingsRequest;
        this.resultReference = atomicReference;
        this.messageRecord = parcelableMessageRecord;
        this.intListParcel = intListParcel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentSettingsRequest consentSettingsRequest = this.consentSettingsRequest;
        AtomicReference atomicReference = this.resultReference;
        ParcelableMessageRecord parcelableMessageRecord = this.messageRecord;
        IntListParcel intListParcel = this.intListParcel;
        // The whole request runs inside the reference's monitor, which notifyAll below requires,
        // and other code synchronizing on the reference waits until run leaves it.
        synchronized (atomicReference) {
            try {
                IRemoteAnalyticsService iRemoteAnalyticsService = consentSettingsRequest.service;
                if (iRemoteAnalyticsService == null) {
                    AudienceLogger audienceLogger = ((MeasurementHost) consentSettingsRequest.host).logger;
                    // checkInitialized runs on the logger before errorLog is used, in both the
                    // disconnected path and the exception path.
                    MeasurementHost.checkInitialized(audienceLogger);
                    audienceLogger.errorLog.log("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    iRemoteAnalyticsService.getUploadBatches(parcelableMessageRecord, intListParcel, new UploadBatchesCallback(consentSettingsRequest, atomicReference));
                    // onRemoteCallDone runs only after getUploadBatches returns normally; a
                    // RemoteException skips it.
                    consentSettingsRequest.onRemoteCallDone();
                }
            } catch (RemoteException e) {
                AudienceLogger audienceLogger2 = ((MeasurementHost) consentSettingsRequest.host).logger;
                MeasurementHost.checkInitialized(audienceLogger2);
                audienceLogger2.errorLog.logWithValue(e, "[sgtm] Failed to get upload batches; remote exception");
                // Wake the waiting caller on failure.
                atomicReference.notifyAll();
            }
        }
    }
}

/*
 * Runnable that fetches trigger URIs for an app and hands them to a ListCallback. It takes the
 * UploadService from the held DeviceRepository, makes sure it is initialized, gets the URIs for
 * the given extras and record, and passes the list to the callback. A RemoteException from the
 * callback is logged together with the app package and is not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class TriggerUriReturner implements Runnable {
    public final DeviceRepository service;
    public final ParcelableMessageRecord client;
    public final Bundle extras;
    public final ListCallback callback;
    public final String appPackage;

    public TriggerUriReturner(DeviceRepository deviceRepository, ParcelableMessageRecord parcelableMessageRecord, Bundle bundle, ListCallback listCallback, String str) {
        this.service = deviceRepository;
        this.client = parcelableMessageRecord;
        this.extras = bundle;
        this.callback = listCallback;
        this.appPackage = str;
    }

    @Override
    public final void run() {
        UploadService uploadService = this.service.uploadService;
        // Initialization is done first because getTriggerUris runs on the same service right
        // after.
        uploadService.ensureInitialized();
        List triggerUris = uploadService.getTriggerUris(this.extras, this.client);
        try {
            this.callback.onListReceived(triggerUris);
        } catch (RemoteException e) {
            // Only RemoteException is caught; an exception thrown by getTriggerUris escapes run.
            uploadService.getLogger().error.log("Failed to return trigger URIs for app", this.appPackage, e);
        }
    }
}

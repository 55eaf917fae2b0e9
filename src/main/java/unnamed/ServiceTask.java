/*
 * On run, gets a consent-settings request from the service, checks that it is on its worker thread
 * and initialized, creates a record, and queues a task that carries the name, value, record and
 * callback.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    /**
     * The callback is handed unchanged to the queued task; this class never calls it.
     */
    public final zzcu callback;
    public final String name;
    public final String value;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService service, zzcu callback, String name, String value) {
        this.callback = callback;
        this.name = name;
        this.value = value;
        this.service = service;
    }

    public final void run() {
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        ConsentSettingsRequest request = appMeasurementDynamiteService.a.getConsentSettingsRequest();
        zzcu callback = this.callback;
        // Both checks come before createRecord, so a wrong thread or an uninitialized state fails
        // before anything is built or queued.
        request.assertOnWorkerThread();
        request.assertInitialized();
        ParcelableMessageRecord record = request.createRecord(false);
        request.enqueue(new GetConditionalPropertiesTask(request, this.name, this.value, record, callback));
    }
}

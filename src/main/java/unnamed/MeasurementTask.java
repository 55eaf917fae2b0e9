/*
 * Runs one of three deferred jobs, chosen by the taskType that each constructor fixes. Task 0
 * uploads a user attribute through the repository's checks. Task 1 fetches the app instance id
 * under the lock of a shared AtomicReference and then wakes the thread waiting on it. Task 2 logs
 * and hands job parameters to a job service callback. The three Object fields hold different types
 * for each task, and run casts them back by taskType, so the fields and the type must stay paired
 * as the constructors set them.
 */
package unnamed;

import android.app.job.JobParameters;
import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {

    /**
     * Picks the branch in run: 0, 1 or 2, fixed by the constructor used.
     */
    public final int taskType;
    public final Object subject;
    public final Object payload;
    public final Object owner;

    /**
     * Task 0: owner is the repository, subject is the attribute and payload is the message.
     */
    public MeasurementTask(DeviceRepository repository, UserAttributeValue value, ParcelableMessageRecord message) {
        this.taskType = 0;
        this.subject = value;
        this.payload = message;
        this.owner = repository;
    }

    /**
     * Task 1: the reference is both the lock and the result slot that a waiting thread reads.
     * requireNonNull makes a null request fail here rather than later inside run.
     */
    public MeasurementTask(ConsentSettingsRequest request, AtomicReference<String> messageRef, ParcelableMessageRecord message) {
        this.taskType = 1;
        this.subject = messageRef;
        this.payload = message;
        this.owner = Objects.requireNonNull(request);
    }

    /**
     * Task 2, which run handles in its default branch.
     */
    public MeasurementTask(ServiceHolder service, MeasurementLogger logger, JobParameters parameters) {
        this.taskType = 2;
        this.subject = service;
        this.payload = logger;
        this.owner = parameters;
    }

    @Override
    public final void run() {
        switch(this.taskType) {
            case 0:
                final ParcelableMessageRecord pmr = (ParcelableMessageRecord) this.payload;
                final ObjectChecks checks = ((DeviceRepository) this.owner).checks;
                // prepare is called on the checks before either upload path.
                checks.prepare();
                final UserAttributeValue value = (UserAttributeValue) this.subject;
                // An attribute with a null value is uploaded by name only; otherwise the whole
                // attribute goes to uploadBundle.
                if (value.getValue() == null) {
                    checks.uploadValue(value.name, pmr);
                } else {
                    checks.uploadBundle(value, pmr);
                }
                break;
            case 1:

                final ParcelableMessageRecord message = (ParcelableMessageRecord) this.payload;
                final AtomicReference<String> reference = (AtomicReference<String>) this.subject;

                // The notify in finally needs this monitor. Each return below still passes through
                // finally, so the waiting thread is woken on every path.
                synchronized(reference) {
                    try {

                        ConsentSettingsRequest request1 = ((ConsentSettingsRequest) this.owner);
                        final MeasurementHost host = (MeasurementHost) request1.host;
                        MeasurementPrefs prefs = host.prefs;
                        MeasurementHost.ensurePrefs(prefs);
                        // Without analytics storage consent, the cached id is cleared in the
                        // controller and in prefs, the result is set to null, and the method
                        // returns early.
                        if (!prefs.getConsentSettings().isGranted(ConsentPurpose.ANALYTICS_STORAGE)) {
                            MeasurementLogger logger = host.logger;
                            MeasurementHost.ensureLogger(logger);
                            logger.debugLog.info("Analytics storage consent denied; will not get app instance id");
                            MeasurementController controller = ((MeasurementHost)request1.host).controller;
                            MeasurementHost.ensureController(controller);
                            controller.appInstanceIdRef.set(null);
                            MeasurementPrefs prefs1 = host.prefs;
                            MeasurementHost.ensurePrefs(prefs1);
                            prefs1.appInstanceId.store(null);
                            reference.set(null);
                            return;
                        }
                        IRemoteAnalyticsService service = request1.remoteService;
                        // With no remote service, nothing is fetched and the reference keeps
                        // whatever value it already held.
                        if (service == null) {
                            MeasurementLogger logger = host.logger;
                            MeasurementHost.ensureLogger(logger);
                            logger.error.info("Failed to get app instance id");
                            return;
                        }
                        // The fetched id goes into the reference first. Only a non-null id is
                        // copied into the controller and persisted in prefs.
                        reference.set(service.getSessionId(message));
                        String appInstanceId = reference.get();
                        if (appInstanceId != null) {
                            MeasurementController controller = ((MeasurementHost)request1.host).controller;
                            MeasurementHost.ensureController(controller);
                            controller.appInstanceIdRef.set(appInstanceId);
                            MeasurementPrefs prefs1 = host.prefs;
                            MeasurementHost.ensurePrefs(prefs1);
                            prefs1.appInstanceId.store(appInstanceId);
                        }
                        request1.finish();

                    } catch(RemoteException re) {
                        // A RemoteException is only logged, and the reference keeps the value it
                        // had before the failed call.
                        MeasurementLogger logger = ((MeasurementHost)((ConsentSettingsRequest) this.owner).host).logger;
                        MeasurementHost.ensureLogger(logger);
                        logger.error.log(re, "Failed to get app instance id");

                    } finally {
                        // wake up the thread waiting for the app instance id
                        this.subject.notify();
                    }
                }
                break;
            default:
                final ServiceHolder service = (ServiceHolder) this.subject;
                final MeasurementLogger logger = (MeasurementLogger) this.payload;
                final JobParameters parameters = (JobParameters) this.owner;
                // Logs first, then forwards the job parameters to the service held by the
                // ServiceHolder.
                logger.lastUpload.info("AppMeasurementJobService processed last upload request.");
                ((JobServiceCallback)service.service).handleJob(parameters);
                break;
        }
    }

}

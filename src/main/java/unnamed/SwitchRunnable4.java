/*
 * Runnable that performs one of four jobs on a single payload, selected by type: handling a stored
 * campaign referrer, reporting a service disconnect, resetting a session to its initial state, or
 * running the steps for the application moving to the background. The referrer and background jobs
 * share a MeasurementHost, taking its logger, preferences, controller and config from it, and pass
 * each component through the host's ensure checks before using it. The one-argument constructor
 * fixes the type at 2.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Iterator;
import java.util.Objects;

public final class SwitchRunnable4 implements Runnable {
    /**
     * Chooses the branch in run(): 0, 1 and 2 have their own cases, and every other value runs the
     * background steps.
     */
    public final int type;
    public final Object payload;

    public SwitchRunnable4(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                DeviceController controller = ((DeviceController)this.payload);
                AnalyticsUploader uploader = controller.uploader;
                MeasurementHost host = uploader.host;
                ResourceHandle resourceHandle = host.resourceHandle;
                DeviceController deviceController = host.deviceController;
                PreferenceStore preferences = host.preferences;
                MeasurementHost.ensureInitialized(resourceHandle);
                resourceHandle.checkThread();
                // Nothing happens, and the timestamp is not reset, unless a timestamp is stored.
                if (uploader.hasStoredTimestamp()) {
                    // When an upload is due, the stored referrer is discarded and a _cmpx event is
                    // logged with placeholder source and medium and _cc set to 1.
                    if (uploader.isUploadDue()) {
                        MeasurementHost.ensureCreated(preferences);
                        preferences.referrer.set(null);
                        Bundle params = new Bundle();
                        params.putString("source", "(not set)");
                        params.putString("medium", "(not set)");
                        params.putString("_cis", "intent");
                        params.putLong("_cc", 1L);
                        MeasurementHost.ensureStarted(deviceController);
                        deviceController.logEvent("auto", "_cmpx", params);
                    } else {
                        MeasurementHost.ensureCreated(preferences);
                        StringPreference referrer = preferences.referrer;
                        String referrerUrl = referrer.get();
                        // An empty or null referrer only produces a warning, but it is still
                        // cleared and the timestamp is still reset below.
                        if (TextUtils.isEmpty(referrerUrl)) {
                            AnalyticsLogger3 logger = host.logger;
                            MeasurementHost.ensureInitialized(logger);
                            logger.warnLog.log("Cache still valid but referrer not found");
                        } else {
                            // Integer division truncates the stored timestamp to whole hours, and
                            // the _cc value below is one hour less than that; for example,
                            // 7,200,500 gives hours 2 and _cc 3,600,000.
                            long hours = preferences.referrerTimestamp.get() / 3600000L;
                            Uri uri = Uri.parse(referrerUrl);
                            BaseBundle queryParams = new Bundle();
                            // Every query parameter of the referrer URI is copied as a string into
                            // the bundle that is paired with the URI path.
                            Pair pathAndParams = new Pair<>(uri.getPath(), queryParams);
                            Iterator names = uri.getQueryParameterNames().iterator();
                            while (names.hasNext()) {
                                Object next = names.next();
                                String name = (String) next;
                                queryParams.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pathAndParams.second).putLong("_cc", (hours + -1L) * 3600000L);
                            Object path = pathAndParams.first;
                            String origin;
                            // A URI with no path logs the _cmp event under the origin app.
                            if (path == null) {
                                origin = "app";
                            } else {
                                origin = (String)path;
                            }
                            MeasurementHost.ensureStarted(deviceController);
                            deviceController.logEvent(origin, "_cmp", ((Bundle) pathAndParams.second));
                        }
                        referrer.set(null);
                    }
                    // Runs after both sub-branches, so the stored timestamp is zeroed whenever one
                    // was found.
                    MeasurementHost.ensureCreated(preferences);
                    preferences.referrerTimestamp.set(0L);
                }
            }
            return;
            case 1:
                ((rf4)this.payload).handleDisconnect("Service disconnected");
                return;
            case 2:
                ServiceSession session = (ServiceSession)this.payload;
                // Puts the session back into the state it started in.
                session.currentState = session.initialState;
                return;
            default:
                DelayedTaskRunner runner = ((DelayedTaskRunner)this.payload);
                // intervalMillis is passed to the engagement record, while delayMillis is logged
                // as the backgrounding time.
                long backgroundTime = runner.intervalMillis;
                LifecycleTracker tracker = (LifecycleTracker) runner.owner.tracker;
                tracker.checkThread();
                MeasurementHost host = (MeasurementHost)tracker.container;
                AnalyticsLogger3 logger = host.logger;
                Context context = host.context;
                MeasurementHost.ensureInitialized(logger);
                logger.infoLog.log("Application going to the background");
                PreferenceStore preferences = host.preferences;
                MeasurementHost.ensureCreated(preferences);
                // The backgrounded state is kept both in preferences and on the tracker.
                preferences.appBackgrounded.set(true);
                tracker.checkThread();
                tracker.backgrounded = true;
                // Unless the config skips it, engagement for the interval is recorded and the
                // engagement timer is cancelled.
                if (!host.config.skipEngagementOnBackground()) {
                    tracker.engagementTracker.recordEngagement(backgroundTime, false, false);
                    tracker.engagementTracker.timer.cancel();
                }
                long backgroundedAt = runner.delayMillis;
                MeasurementHost.ensureInitialized(logger);
                logger.debugLog.logWithValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
                DeviceController deviceController = host.deviceController;
                MeasurementHost.ensureStarted(deviceController);
                deviceController.checkThread();
                MeasurementHost controllerHost = (MeasurementHost)deviceController.container;
                deviceController.checkState();
                ServiceConnector connector = controllerHost.getServiceConnector();
                connector.checkThread();
                connector.checkState();
                // Defaults to true, so a service that is not remote always gets the record; only
                // the version check below can turn it off.
                boolean sendRecord = true;
                if (connector.isRemoteService()) {
                    MeasurementUtils utils = ((MeasurementHost)connector.container).utils;
                    MeasurementHost.ensureCreated(utils);
                    // A remote service older than version 242600 gets no record
                    sendRecord = utils.getServiceVersion() >= 242600;
                }
                if (sendRecord) {
                    ServiceConnector recordConnector = controllerHost.getServiceConnector();
                    recordConnector.checkThread();
                    recordConnector.checkState();
                    // The record is built and queued on a newly fetched connector, after its
                    // thread and state checks have been repeated.
                    ParcelableMessageRecord record = recordConnector.buildRecord(true);
                    recordConnector.enqueue(new ServiceRunnable(recordConnector, record, 3));
                }
                if (host.config.isEnabled(null, MeasurementFlags.SGTM_UPLOAD_ENABLED)) {
                    // The minimum latency stays at 1000 ms when the package is the preferred
                    // target; otherwise it comes from the SGTM_UPLOAD_MIN_LATENCY setting for the
                    // package.
                    long minLatency = 1000L;
                    MeasurementUtils hostUtils = host.utils;
                    MeasurementHost.ensureCreated(hostUtils);
                    if (!hostUtils.isPreferredTarget(context.getPackageName(), host.config.preferredTarget)) {
                        minLatency = host.config.getLong(context.getPackageName(), MeasurementFlags.SGTM_UPLOAD_MIN_LATENCY);
                    }
                    MeasurementHost.ensureInitialized(logger);
                    logger.verboseLog.logWithValue(minLatency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementHost.ensureAvailable(host.uploadScheduler);
                    host.uploadScheduler.scheduleUpload(minLatency);
                }
                return;
        }
    }

    /**
     * Builds a type 2 job; a null session is rejected at once with a NullPointerException instead
     * of failing later in run().
     */
    public SwitchRunnable4(ServiceSession session) {
        this.type = 2;
        this.payload = Objects.requireNonNull(session);
    }
}

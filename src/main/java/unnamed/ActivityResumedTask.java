/*
 * Handles an activity-resume event on the worker thread, stamped with the time the task was
 * created. It logs the resume and may reset engagement timing on the shared tracker. It then
 * clears the background state through the resume callback's owner, may retry a pending trigger URI
 * registration, and hands off to the session starter when the host is enabled. The engagement
 * check reads the background flags before the second step clears them, so the steps must stay in
 * this order.
 */
package unnamed;

import java.util.Objects;

public final class ActivityResumedTask implements Runnable {

    public final long timestamp;
    public final SessionLifecycleManager owner;

    /**
     * The resume time is captured by the caller, so a task that runs later still logs and resets
     * with the moment of the resume. A null manager fails here with NullPointerException rather
     * than later in run.
     */
    public ActivityResumedTask(SessionLifecycleManager sessionEventTask, long currentTimeMillis) {
        this.timestamp = currentTimeMillis;
        Objects.requireNonNull(sessionEventTask);
        this.owner = sessionEventTask;
    }

    @Override
    public final void run() {
        final SessionLifecycleManager sessionEventTask = this.owner;
        final EngagementTracker sessionInfo = sessionEventTask.engagementTracker;

        sessionEventTask.checkOnWorkerThread();
        sessionEventTask.checkInitialized();
        final MeasurementHost measurementManager = (MeasurementHost) sessionEventTask.host;
        final AnalyticsLogger3 logger = measurementManager.logger;
        MeasurementHost.verifyLogger(logger);
        logger.verboseLog.logWithValue(this.timestamp, "Activity resumed, time");
        final MeasurementConfig config = measurementManager.config;

        // With the reset flag on, engagement resets when tracking is enabled or the manager is
        // marked background. With it off, the stored background flag is used instead, and the
        // labelled break skips the reset when neither condition holds.
        resetEngagement: {
            if (config.isFlagEnabled(null, MeasurementFlags.ENGAGEMENT_RESET)) {
                if (config.isTrackingEnabled() || sessionEventTask.isBackground) {
                    sessionInfo.host.reset();
                    sessionInfo.timer.cancel();
                    // Both start points move to the resume time, so later durations are measured
                    // from it.
                    sessionInfo.lastExposureTime = this.timestamp;
                    sessionInfo.lastEngagementTime = this.timestamp;
                }
            } else {
                if (!config.isTrackingEnabled()) {
                    MeasurementStore store = measurementManager.store;
                    MeasurementHost.verifyStore(store);
                    if (!store.backgroundFlag.get()) {
                        break resetEngagement;
                    }
                }
                sessionInfo.host.reset();
                sessionInfo.timer.cancel();
                sessionInfo.lastExposureTime = this.timestamp;
                sessionInfo.lastEngagementTime = this.timestamp;
            }
        }

        final PhoneVerificationCallback phoneVerificationCallback = sessionEventTask.resumeCallback;
        final SessionLifecycleManager callbackOwner = (SessionLifecycleManager) phoneVerificationCallback.owner;
        callbackOwner.checkOnWorkerThread();
        final MeasurementHost callbackHost = (MeasurementHost) callbackOwner.host;
        final DelayedTaskRunner pendingTask = (DelayedTaskRunner) phoneVerificationCallback.account;
        // Any delayed task held by the callback is removed from the handler so it cannot fire
        // after this resume.
        if (pendingTask != null) {
            callbackOwner.handler.removeCallbacks(pendingTask);
        }
        final MeasurementStore store = callbackHost.store;
        final DeviceController deviceController = callbackHost.deviceController;
        MeasurementHost.verifyStore(store);
        // Both the stored flag and the manager's field are cleared, and these are what the next
        // resume's engagement check reads.
        store.backgroundFlag.set(false);
        callbackOwner.checkOnWorkerThread();
        callbackOwner.isBackground = false;
        if (callbackHost.config.isFlagEnabled(null, MeasurementFlags.TRIGGER_URI_RETRY)) {
            MeasurementHost.verifyComponent(deviceController);
            if (deviceController.registrationPending) {
                final AnalyticsLogger3 retryLogger = callbackHost.logger;
                MeasurementHost.verifyLogger(retryLogger);
                retryLogger.verboseLog.log("Retrying trigger URI registration in foreground");
                MeasurementHost.verifyComponent(deviceController);
                deviceController.retryRegistration();
            }
        }

        final SessionStarter sessionStarter = sessionEventTask.sessionStarter;
        final SessionLifecycleManager starterOwner = sessionStarter.owner;
        starterOwner.checkOnWorkerThread();
        final MeasurementHost starterHost = (MeasurementHost) starterOwner.host;
        if (!starterHost.isEnabled()) {
            return;
        }
        // This uses a fresh clock reading rather than the captured timestamp, so it can trail the
        // logged resume time by however long the task waited in the queue.
        sessionStarter.handleResume(System.currentTimeMillis());
    }
}

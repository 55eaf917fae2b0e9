/*
 * Runnable posted when an activity pauses. On run it logs the pause time and builds a
 * DelayedTaskRunner from the current wall-clock time and the recorded pause time. It stores that
 * runner on the tracker's pause callback and posts it on the owner's handler after 2000 ms. When
 * the host settings enable the feature, it also cancels the engagement timer.
 */
package unnamed;

import java.util.Objects;

public final class PausedTimeTask implements Runnable {
    public final long pausedAtMillis;
    public final SessionTracker presenter;

    public PausedTimeTask(SessionTracker presenter, long pausedAtMillis) {
        this.pausedAtMillis = pausedAtMillis;
        // A null presenter throws NullPointerException here, at construction, rather than later
        // when the task runs.
        Objects.requireNonNull(presenter);
        this.presenter = presenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionTracker tracker = this.presenter;
        tracker.checkThread();
        tracker.checkInitialized();
        MeasurementHost measurementHost = (MeasurementHost) tracker.host;
        MeasurementHost.checkInitialized(measurementHost.log);
        measurementHost.log.verbose.log(this.pausedAtMillis, "Activity paused, time");
        PhoneVerificationCallback phoneVerificationCallback = tracker.pauseCallback;
        ((MeasurementHost) ((SessionTracker) phoneVerificationCallback.owner).host).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        long pausedAt = this.pausedAtMillis;
        DelayedTaskRunner delayedTaskRunner = new DelayedTaskRunner(phoneVerificationCallback, currentTimeMillis, pausedAt);
        phoneVerificationCallback.account = delayedTaskRunner;
        SessionTracker owner = (SessionTracker) phoneVerificationCallback.owner;
        owner.handler.postDelayed(delayedTaskRunner, 2000L);
        if (measurementHost.settings.isFeatureEnabled()) {
            tracker.engagement.timer.cancel();
        }
    }
}

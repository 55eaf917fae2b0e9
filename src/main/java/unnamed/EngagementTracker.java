/*
 * Records how long the user has been engaged, on a worker thread. recordEngagement first stamps
 * wall-clock time into preferences when measurement is enabled. Then, if forced or at least 1000
 * ms have passed since the last exposure, it logs the elapsed time as "_et" along with screen
 * info, optionally sends an "_e" event, moves the exposure mark forward and restarts the timer.
 * The constructor seeds both marks from SystemClock.elapsedRealtime, so the now values callers
 * pass have to come from that same clock.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

public final class EngagementTracker {
    @WorkerThread
    public final boolean recordEngagement(long now, boolean force, boolean skipEvent) {
        this.host.assertOnWorkerThread();
        this.host.assertInitialized();
        if (((MeasurementHost) this.host.measurementHost).isMeasurementEnabled()) {
            PreferenceStore preferenceStore = ((MeasurementHost) this.host.measurementHost).prefs;
            MeasurementHost.ensurePrefsReady(preferenceStore);
            PrefLongValue prefLongValue = preferenceStore.engagementTimestamp;
            ((MeasurementHost) this.host.measurementHost).clock.getClass();
            // This stored value is wall-clock milliseconds, unlike the elapsed-realtime marks held
            // in the fields.
            prefLongValue.set(System.currentTimeMillis());
        }
        // For example, lastExposureTime 4200 and now 5000 gives 800, which is below 1000, so
        // nothing is sent unless force is true.
        long elapsed = now - this.lastExposureTime;
        if (force || elapsed >= 1000) {
            // When an event will be sent, elapsed becomes the time since the last engagement
            // instead. With lastEngagementTime 1000, lastExposureTime 3000 and now 4500, the check
            // passes on 1500 and _et is then 3500. With skipEvent, _et stays the exposure gap and
            // lastEngagementTime is left unchanged.
            if (!skipEvent) {
                elapsed = now - this.lastEngagementTime;
                this.lastEngagementTime = now;
            }
            ServiceState logger = ((MeasurementHost) this.host.measurementHost).logger;
            MeasurementHost.ensureLoggerReady(logger);
            logger.verbose.log(elapsed, "Recording user engagement, ms");
            Bundle bundle = new Bundle();
            bundle.putLong("_et", elapsed);
            // The negated restriction flag is what decides which screen info getScreenInfo returns
            // for the bundle.
            boolean unrestricted = !((MeasurementHost) this.host.measurementHost).config.isRestricted();
            ServiceSession screenService = ((MeasurementHost) this.host.measurementHost).screenService;
            MeasurementHost.ensureComponentReady(screenService);
            EventBundles.putScreenInfo(screenService.getScreenInfo(unrestricted), bundle, true);
            if (!skipEvent) {
                DeviceController eventLogger = ((MeasurementHost) this.host.measurementHost).eventLogger;
                MeasurementHost.ensureComponentReady(eventLogger);
                eventLogger.logEvent("auto", "_e", bundle);
            }
            // The exposure mark moves on every recorded call, skipEvent included, so the next 1000
            // ms gap is measured from here.
            this.lastExposureTime = now;
            ServiceJob timer = this.timer;
            // The timer is cancelled before it is rescheduled, so only one delay, taken from the
            // engagement interval flag, is pending.
            timer.cancel();
            timer.schedule(((Long) MeasurementFlags.ENGAGEMENT_INTERVAL.get(null)).longValue());
            return true;
        }
        ServiceState logger = ((MeasurementHost) this.host.measurementHost).logger;
        MeasurementHost.ensureLoggerReady(logger);
        logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
        return false;
    }

    public EngagementTracker(EngagementManager manager) {
        this.host = manager;
        this.timer = new SessionTimeoutTask(this, (MeasurementHost) manager.measurementHost);
        ((MeasurementHost) manager.measurementHost).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.lastEngagementTime = elapsedRealtime;
        this.lastExposureTime = elapsedRealtime;
    }

    public final EngagementManager host;
    public final SessionTimeoutTask timer;
    @VisibleForTesting
    public long lastEngagementTime;
    @VisibleForTesting
    public long lastExposureTime;
}

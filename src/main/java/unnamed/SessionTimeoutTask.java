/*
 * A scheduled job that runs on the worker thread. It records engagement up to the current
 * SystemClock.elapsedRealtime reading, then stores a fresh elapsedRealtime reading as the
 * connection state's last active time. elapsedRealtime counts from boot and includes deep sleep,
 * so wall-clock changes do not affect either value.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

public final class SessionTimeoutTask extends ServiceJob {
    public final EngagementTracker session;

    public SessionTimeoutTask(EngagementTracker engagementTracker, MainHandler mainHandler) {
        super(mainHandler);
        this.session = engagementTracker;
    }

    @Override // unnamed.ServiceJob
    @WorkerThread
    public final void doWork() {
        EngagementComponent component = this.session.component;
        component.checkOnWorkerThread();
        MeasurementHost measurementHost = (MeasurementHost) component.host;
        measurementHost.clock.getClass();
        this.session.recordEngagement(SystemClock.elapsedRealtime(), false, false);
        ConnectionState connectionState = measurementHost.connectionState;
        MeasurementHost.checkConnectionState(connectionState);
        measurementHost.clock.getClass();
        connectionState.setLastActiveTime(SystemClock.elapsedRealtime());
    }
}

package unnamed;

import com.cybemex.gizmoguard.flow.main.AnalyticsActivity;

/**
 * Shows on the analytics screen the two flags read in the background (DispatchRunnable7 opcode 1).
 * Must run on the main thread.
 */
public final class AnalyticsStatusUpdater implements Runnable {
    public final AnalyticsActivity activity;
    public final boolean isOptedOut;
    public final boolean isTestModeEnabled;

    public AnalyticsStatusUpdater(AnalyticsActivity activity, boolean isOptedOut, boolean isTestModeEnabled) {
        this.activity = activity;
        this.isOptedOut = isOptedOut;
        this.isTestModeEnabled = isTestModeEnabled;
    }

    @Override
    public final void run() {
        activity.showStatus(isOptedOut, isTestModeEnabled);
    }
}

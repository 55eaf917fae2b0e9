package unnamed;

import com.cybemex.gizmoguard.GizmoApp;

/**
 * Counts the device's school times off the main thread, then hands that count and the stored
 * school mode click count to SchoolModeTooltipRunnable on the main thread.
 */
public final class SchoolModeClickCountTask implements Runnable {
    public final DashboardTabFragment fragment;
    public final String deviceId;
    public final int clickCount;

    public SchoolModeClickCountTask(DashboardTabFragment fragment, String deviceId, int clickCount) {
        this.fragment = fragment;
        this.deviceId = deviceId;
        this.clickCount = clickCount;
    }

    @Override
    public final void run() {
        int schoolModeSize = GizmoApp.getRepository().database.devicesDao().getQuietTimesByDeviceId(deviceId).size();
        AppUtils.runOnMainThread(new SchoolModeTooltipRunnable(fragment, clickCount, schoolModeSize));
    }
}

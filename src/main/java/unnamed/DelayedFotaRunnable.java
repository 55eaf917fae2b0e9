package unnamed;

import android.app.Activity;
import android.app.NotificationManager;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;

/**
 * Runs a short while after the user closed a FOTA dialog shown while updates were suppressed (the
 * watch's battery was too low to update): lifts the suppression, so later update events reach the
 * screen again, and closes the update notification for the device, as a plain close does.
 */
public final class DelayedFotaRunnable implements Runnable {
    public final FotaManager manager;
    public final Activity activity;
    public final DeviceData device;
    public final String deviceId;

    public DelayedFotaRunnable(FotaManager fotaManager, Activity activity, DeviceData deviceData, String deviceId) {
        this.manager = fotaManager;
        this.activity = activity;
        this.device = deviceData;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        manager.suppressed = false;
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(manager.notificationId);
        }
        manager.pendingDeviceIds.remove(deviceId);
    }
}

package unnamed;

import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * The screen that saves a device's step tracking settings and hears back from BackgroundUpdateTask.
 */
public interface ActivityTrackingView {
    void onSettingsSaved(boolean success, DeviceSettingsEntity result);
}

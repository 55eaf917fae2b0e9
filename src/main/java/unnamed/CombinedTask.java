package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;

/**
 * A task run with two values; kind picks what it does with them. Kind 4 shows the device settings
 * screen's device: its title and the status view (battery, name and model). Kind 7 shows the media
 * gallery's storage limit toast for its device data. Kind 8 stores a
 * message just sent from the camera screen and the device data whose unread count it cleared.
 */
public final class CombinedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CombinedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) first;
                DeviceData deviceData = (DeviceData) second;
                String kidName = fragment.kidData == null ? "" : fragment.kidData.getKidProfile().getName();
                fragment.binding.headerBar.setTitleLabel(kidName);
                fragment.binding.statusView.setGadgetLabel(kidName, deviceData.getDeviceSpec());
                fragment.binding.statusView.observeDevice(deviceData, fragment.getViewLifecycleOwner());
                return;
            }
            case 7:
                ((MediaGalleryActivity) first).showLimitExceededToast((DeviceDataEntity) second);
                return;
            case 8:
                GizmoApp.getRepository().saveMessage((MessageEntity) first);
                GizmoApp.getRepository().saveDeviceData((DeviceDataEntity) second);
                return;
        }
    }
}

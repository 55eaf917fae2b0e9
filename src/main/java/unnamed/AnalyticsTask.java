package unnamed;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;

import java.util.ArrayList;

/**
 * Background analytics job queued when the wearers change (ObserverDispatcher3, TabsActivity): sends
 * the account's profile attributes, the ids of the devices it holds as primary guardian (the
 * owner), as secondary guardian and as caregiver.
 */
public final class AnalyticsTask implements Runnable {
    public final int kind;

    public AnalyticsTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList<String> primary = new ArrayList<>();
        ArrayList<String> secondary = new ArrayList<>();
        ArrayList<String> caregiver = new ArrayList<>();
        for (DeviceData deviceData : GizmoApp.getRepository().getDevices()) {
            DeviceEntity device = deviceData.getDevice();
            DeviceAccess access = device.getUserDeviceAccess();
            if (access == null) {
                continue;
            }
            if (access.hasParentRole()) {
                (device.isUserOwner() ? primary : secondary).add(device.getId());
            } else if (access.hasCaregiverRole()) {
                caregiver.add(device.getId());
            }
        }
        AnalyticsHelper.setProfileAttributes(primary, secondary, caregiver);
    }
}

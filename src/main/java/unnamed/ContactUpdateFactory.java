/*
 * Builds device-update events that carry the sync key for contacts and the phone number of the
 * device found by its MAC address. Both builders look the number up through findDeviceMdn. They
 * differ in what they do when no device is stored for that address.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

public final class ContactUpdateFactory extends PrivacyEvent {

    /**
     * Repository lookup by MAC; an unknown MAC yields ZERO_PHONE rather than null, so callers can
     * compare against that sentinel.
     */
    public static PhoneNumber findDeviceMdn(String mac) {
        DeviceData deviceData = GizmoApp.getRepository().findDeviceData(mac);
        if (deviceData == null) return PhoneNumber.ZERO_PHONE;
        return deviceData.getDevice().getMdn();
    }

    @WorkerThread
    public static DeviceDataUpdateEvent buildContactUpdate(String mac) {
        // Keeps ZERO_PHONE as the number when the MAC is unknown, unlike the builder below.
        DeviceDataUpdateEvent attr = new DeviceDataUpdateEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.DEVICE);
        attr.name = SyncKey.CONTACT._key;
        attr.setDeviceMdn(findDeviceMdn(mac));
        return attr;
    }

    @WorkerThread
    public static DeviceUpdateEvent buildContactUpdateWithPhone(String mac) {
        DeviceUpdateEvent attr = new DeviceUpdateEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.DEVICE);
        attr.name = SyncKey.CONTACT._key;
        var deviceMdn = findDeviceMdn(mac);
        // If the lookup found no device, the number falls back to the session's own phone number,
        // so the event never carries ZERO_PHONE from a missing device.
        if (PhoneNumber.samePhoneNumber(PhoneNumber.ZERO_PHONE, deviceMdn)) {
            deviceMdn = GizmoApp.session.getPhoneNumber();
        }
        attr.setDeviceMdn(deviceMdn);
        return attr;
    }

    /**
     * Maps each sync category to the string stored in an event's name field; _key is
     * package-visible so the builders above can read it directly.
     */
    public enum SyncKey {
        STEPS("stepgoal"),
        TASKS("tasks"),
        CONTACT("contact"),
        MESSAGES("messages"),
        GROUPRMESSAGES("grpmessages");
        final String _key;

        SyncKey(String sKey) {
            _key = sKey;
        }
    }
}

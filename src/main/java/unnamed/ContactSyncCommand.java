/*
 * Runs under a TimedCallable named after the class: the device table is walked, each paired
 * device's contact list is fetched from GPALS with the GPALS token, and every entry is mapped to a
 * ContactEntity before that device's rows in the contacts table are swapped.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_REST;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;

/**
 * Sync step after the caregivers: each paired device's contacts are fetched from the server and
 * replace that device's stored contacts. Returns null on success, the first transport error
 * otherwise; a device whose request fails keeps its stored contacts.
 */
public final class ContactSyncCommand extends TimedCallable<Throwable> {
    public ContactSyncCommand() {
        super(ContactSyncCommand.class.getSimpleName());
    }

    @Override
    public final Throwable processCommand() {
        // Without a GPALS token no device is fetched; the AuthenticationException is returned
        // rather than thrown, the same way a transport error is.
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new AuthenticationException("Invalid GPALS token!");
        }
        AppDatabase database = GizmoApp.getRepository().database;
        for (DeviceData deviceData : database.devicesDao().getDeviceDataSync()) {
            DeviceEntity device = deviceData.getDevice();
            // An unpaired device is not fetched, and its stored contacts stay as they are.
            if (!device.isPaired()) {
                continue;
            }
            ApiResult3<GPALS_ApiSingleResponseBody.ContactList> result = GPALS_REST.self().listContacts(
                    new GPALS_ApiRequestBody.ContactList(device.getMdn(), device.getId(), token));
            // A transport error ends the whole loop: devices later in the list are not fetched,
            // while earlier ones keep the contacts just written.
            if (result.error != null) {
                return result.error;
            }
            GPALS_ApiSingleResponseBody.ContactList body = result.response.body();
            // An unsuccessful HTTP answer, an empty body or a missing list only skips this device
            // with a warning; the loop goes on.
            if (!result.response.isSuccessful() || body == null || body.get_contacts() == null) {
                Logger2.warn("ContactSyncCommand: no contact list for device " + device.getId());
                continue;
            }
            ArrayList<ContactEntity> contacts = new ArrayList<>();
            // Each entry's permission flags become a DeviceAccess through
            // ContactPermissions.getValue, which reads the role back from the flags.
            for (ContactInfo info : body.get_contacts()) {
                contacts.add(new ContactEntity(info.getContactIdString(), info.getGcsCaregiverId(), info.getGcsDeviceId(),
                        info.getRelationshipType(), info.getPermissions().getValue(), info.getChildId(), info.getEmergencyContact(),
                        info.isNotPending(), info.getParsedContactClass(), info.getPendingAction()));
            }
            ArrayList<ContactEntity> stored = new ArrayList<>();
            // The DAO returns every device's contacts, so this device's rows are picked out by
            // device id.
            for (ContactEntity contact : database.contactsDao().getSyncAllContacts()) {
                if (device.getId().equals(contact.getDeviceId())) {
                    stored.add(contact);
                }
            }
            // Delete comes before insert: with 3 stored rows and 2 returned, all 3 go and 2 come
            // in; an empty list from the server leaves the device with no contacts.
            database.contactsDao().deleteContacts(stored);
            database.contactsDao().insertAll(contacts);
        }
        return null;
    }
}

/*
 * Syncs a caregiver's contact with each eligible kid device in one batch request, then turns the
 * replies into a list of result pairs. doInBackground filters the entries and builds two lists
 * that share positions, one of devices and one of stored contacts. It sends the devices in one
 * call and pairs each reply with the contact at the same position. The work that succeeds is
 * written back to the database. onPostExecute then passes the collected result to the callback.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.manage_contacts.TouchContactsCallback;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactTouchTask implements AsyncWork {
    public final KidDeviceEntry.KidDeviceEntryList contacts;
    public final CaregiverProfileEntity caregiverProfile;
    public final TouchContactsCallback callback;

    public ContactTouchTask(KidDeviceEntry.KidDeviceEntryList contacts, CaregiverProfileEntity caregiverProfile, TouchContactsCallback callback) {
        this.contacts = contacts;
        this.caregiverProfile = caregiverProfile;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        KidDeviceEntry.KidDeviceEntryList contacts = this.contacts;
        // The result starts sized to the entry count. It is returned with no pairs when there are
        // no entries, no eligible devices, or a failed sync call.
        Object object = new ContactTouchResults.ResponseCallback.ResponseResult(contacts.size());
        if (!contacts.isEmpty()) {
            ArrayList<DeviceEntity> devices = new ArrayList<>();
            ArrayList contactList = new ArrayList();
            Iterator iterator = contacts.iterator();
            while (iterator.hasNext()) {
                KidDeviceEntry entry = (KidDeviceEntry) iterator.next();
                DeviceEntity device = entry.device;
                // Only owned, non-legacy devices are sent. For each one, its contact lookup is
                // appended at the same time, so contactList.get(i) belongs to devices.get(i). For
                // example, with three entries where the second is legacy, both lists hold entries
                // one and three at positions 0 and 1.
                if (device.isUserOwner() && !device.getDeviceSpec().belongsToLegacies()) {
                    devices.add(device);
                    // findContact may return null here, and the null is kept as a placeholder so
                    // the positions stay aligned.
                    contactList.add(GizmoApp.getDataManager().findContact(this.caregiverProfile.getId(), entry.kidData.getKidProfile().getId()));
                }
            }

            if (!devices.isEmpty()) {
                // One request covers all devices, and each reply is matched to a contact by its
                // position in this list.
                ArrayList responses = (new GPALS_LIB.forceDevicesSynchronizationWT(devices)).processCommand();
                if (responses == null) {
                    // Error!!
                    Logger2.error("the forceContactsSynchronizationWT has failed!");
                }
                // Auth exception.
                else if (responses.size() == 1 && ((GPALSResponse) responses.get(0)).systemException instanceof AuthenticationException) {
                    // A single reply carrying an AuthenticationException is treated as failure of
                    // the whole batch. Its message is logged and no pairs are added.
                    Logger2.error(((GPALSResponse) responses.get(0)).systemException.getMessage());
                }
                else {
                    // The index starts at -1 and is incremented before use, so the first reply
                    // reads position 0.
                    int index = -1;
                    for (GPALSResponse resp : (ArrayList<GPALSResponse>) responses) {
                        ++index;
                        GPALSNotificationResponse response = new GPALSNotificationResponse(resp);
                        // All good.
                        if (resp.isSuccess()) {
                            ContactEntity entity = (ContactEntity) contactList.get(index);
                            if (entity == null) {
                                // A successful reply with no stored contact still gets a pair,
                                // holding a null contact and an error response.
                                ContactTouchResults.ResponseCallback.ResponsePair pair = new ContactTouchResults.ResponseCallback.ResponsePair(null, new GPALSNotificationResponse(new Exception("Missing a valid Contact!")));
                                ((ContactTouchResults.ResponseCallback.ResponseResult) object).add(pair);
                            } else {
                                // A copy of the stored contact is written back through the DAO
                                // update, and that copy is what the pair carries.
                                ContactEntity entity2 = new ContactEntity(entity);
                                Logger2.debug("SUCCESS - Touch contact " + caregiverProfile + "\n" + entity2);
                                GizmoApp.getDataManager().database.contactsDao().update(entity2);
                                ContactTouchResults.ResponseCallback.ResponsePair pair = new ContactTouchResults.ResponseCallback.ResponsePair(entity2, response);
                                ((ContactTouchResults.ResponseCallback.ResponseResult) object).add(pair);
                            }
                        } else { // Failure for Contact touch.
                            Logger2.error("FAILURE - Touch contact " + caregiverProfile);
                            // A failed reply adds a pair with a null contact and the reply itself,
                            // so the callback can still see the error.
                            Logger2.exception(resp.systemException, resp.getErrorMessage());
                            ((ContactTouchResults.ResponseCallback.ResponseResult) object).add(new ContactTouchResults.ResponseCallback.ResponsePair(null, response));
                        }
                    }
                }
            }
        }

        return object;
    }

    @Override
    public final void onPostExecute(Object result) {
        ContactTouchResults.ResponseCallback.ResponseResult result2 = (ContactTouchResults.ResponseCallback.ResponseResult) result;
        TouchContactsCallback callback = this.callback;
        // onSuccess is called whatever happened. Failures show up only inside the pairs, or as
        // fewer pairs than entries.
        callback.onSuccess(result2);
    }
}

/*
 * Background job whose int type, fixed by the constructor, picks the branch in both doInBackground
 * and onPostExecute. The shared result field carries the background outcome to the post-execute
 * step, so both must run on the same instance and in that order. Mode 1 also rewrites the
 * emergency flags in the local contact book when the remote call succeeds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactBookItem;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;
import java.util.List;

/**
 * type 0 resumes data sync for one device and reports failures on a Context. type 1 sets a
 * device's emergency contact and reports to an ErrorDialogHandler.
 */
public final class DeviceTask3 implements AsyncWork {
    /**
     * Any value other than 0 takes the default branches, which hold the emergency-contact logic
     * set up by the second constructor.
     */
    public final int type;
    public final Object input;
    public final Object target;
    /**
     * In mode 0 this holds the value from the DeviceSync calls, read as a Throwable where null
     * means no error. In mode 1 it holds the GPALSResponse, or null until one is made.
     */
    public Object result;

    public DeviceTask3(Context context, String str) {
        this.type = 0;
        this.input = str;
        this.target = context;
        this.result = null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Mode 0 ignores obj, since its doInBackground always returns null, and reads only result.
        switch (this.type) {
            case 0:
                Context context = (Context) this.target;
                Throwable error = (Throwable) this.result;
                if (error != null) {
                    // Authentication failures skip logging and the generic box and show the
                    // session-expired dialog instead.
                    if (error instanceof AuthenticationException) {
                        TokenSessionManager.showSessionExpiredDialog(context);
                        return;
                    }
                    Logger2.logException(error, "resumeDataAsync: ");
                    GenericMessageBox genericMessageBox = new GenericMessageBox(context);
                    genericMessageBox.setTitleText("Service Error");
                    genericMessageBox.messageFormat = "Service is temporarily not available. Please try again in a few minutes.";
                    genericMessageBox.primaryButtonTextRes = StringIds.ok;
                    genericMessageBox.primaryButtonArgs = null;
                    genericMessageBox.show2();
                    return;
                }
                return;
            default:
                // Outcome table: null gives onLoading and true gives onSuccess. False with no
                // stored response also gives onSuccess, while false with a stored response gives
                // onError with that response. A null handler silences every case.
                Boolean bool = (Boolean) obj;
                ErrorDialogHandler errorDialogHandler = (ErrorDialogHandler) this.target;
                if (bool == null) {
                    if (errorDialogHandler != null) {
                        errorDialogHandler.onLoading();
                        return;
                    }
                    return;
                }
                boolean booleanValue = bool.booleanValue();
                // This is null only when contactEntity was null, because that path returns FALSE
                // before any response is stored. So a null contact ends in onSuccess(null).
                Object obj2 = this.result;
                if (booleanValue) {
                    if (errorDialogHandler != null) {
                        errorDialogHandler.onSuccess(null);
                        return;
                    }
                    return;
                } else if (obj2 == null) {
                    if (errorDialogHandler != null) {
                        errorDialogHandler.onSuccess(null);
                        return;
                    }
                    return;
                } else if (errorDialogHandler != null) {
                    errorDialogHandler.onError((GPALSResponse) obj2);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object doInBackground() {
        switch (this.type) {
            case 0:
                String str = (String) this.input;
                // A non-null value here, read later as an error, is the only case that leads to
                // the single-device sync below, whose value then replaces it. With an empty id or
                // an unknown device, the first value stays.
                this.result = DeviceSync.runAsyncSync(true);
                if (this.result != null) {
                    if (TextUtils.isEmpty(str)) {
                        Logger2.logError("resumeDataAsync: deviceId not provided!");
                    } else {
                        DeviceData g = GizmoApp.getRepository().loadDeviceSync(str);
                        if (g == null) {
                            Logger2.logError("resumeDataAsync: failed to retrieve device!");
                        } else {
                            ArrayList<DeviceData> arrayList = new ArrayList<>();
                            arrayList.add(g);
                            this.result = DeviceSync.syncDevices(arrayList, true);
                        }
                    }
                }
                // Mode 0 always returns null; its outcome travels only through result.
                return null;
            default:
                ContactEntity contactEntity = (ContactEntity) this.input;
                GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
                // Returning null makes onPostExecute report loading, not failure.
                if (gpalsToken == null) {
                    return null;
                }
                if (contactEntity == null) {
                    return Boolean.FALSE;
                }
                String deviceId = contactEntity.getDeviceId();
                DeviceData findDeviceById = GizmoApp.getRepository().findDeviceById(deviceId);
                if (findDeviceById == null) {
                    // A missing device becomes a response wrapping an exception, so the code below
                    // always has a response object to read.
                    this.result = new GPALSResponse<>(new NullPointerException("device is null!"));
                } else {
                    this.result = GPALS_LIB.setEmergencyContact(gpalsToken, findDeviceById.getDevice().getMdn(), deviceId, contactEntity.getId());
                }
                GPALSResponse response = (GPALSResponse) this.result;
                // Authentication failures from the call take the same null return as a missing
                // token.
                if (response.systemException instanceof AuthenticationException) {
                    return null;
                }
                if (response.isSuccess()) {
                    FamilyRepository repository = GizmoApp.getRepository();
                    ContactBook contactBookForDevice = GizmoApp.getRepository().getContactBookForDevice(contactEntity.getDeviceId());
                    // Rewrites the flag on every item: only items whose non-empty slot id equals
                    // the contact's id become emergency contacts. Example: contact id "7" with
                    // slots "7", "3" and null gives true, false, false.
                    for (ContactBookItem next : contactBookForDevice) {
                        next.setEmergencyContact(!TextUtils.isEmpty(next.getSlotId()) && next.getSlotId().equals(contactEntity.getId()));
                    }
                    List<ContactEntity> allContainers = contactBookForDevice.getAllContainers();
                    // Writes the whole list back in one update, so the flags cleared on the other
                    // contacts are saved too, not just the new emergency contact.
                    repository.database.contactsDao().update(allContainers);
                }
                // A failed response gives FALSE with result set, which onPostExecute turns into
                // onError.
                return Boolean.valueOf(((GPALSResponse) this.result).isSuccess());
        }
    }

    public DeviceTask3(ContactEntity contactEntity, ErrorDialogHandler errorDialogHandler) {
        this.type = 1;
        this.input = contactEntity;
        this.target = errorDialogHandler;
    }
}

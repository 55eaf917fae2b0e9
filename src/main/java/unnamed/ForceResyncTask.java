/*
 * Background task that asks the server to force synchronisation of devices. doInBackground gathers
 * every stored device, keeps those the user owns that are not legacy devices, and sends them in
 * one forceDevicesSynchronizationWT command. onPostExecute logs each response's success or error
 * message and then always calls the listener with null, even when nothing was sent or the command
 * failed.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ForceResyncTask implements AsyncWork {
    public final ResultListener callback;

    public ForceResyncTask(ResultListener successCallback) {
        this.callback = successCallback;
    }

    @Override
    public final ArrayList<GPALSResponse> doInBackground() {
        ArrayList arrayList = new ArrayList();
        for (DeviceData deviceData : GizmoApp.getRepository().getAllDevices()) {
            arrayList.add(deviceData.getDevice());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DeviceEntity deviceEntity = (DeviceEntity) it.next();
            // Devices the user does not own and legacy devices are skipped, and each decision is
            // logged at debug level.
            if (!deviceEntity.isUserOwner() || deviceEntity.getDeviceSpec().belongsToLegacies()) {
                Logger2.debug("force re sync on device %s : NO", deviceEntity.toString());
            } else {
                arrayList2.add(deviceEntity);
                Logger2.debug("force re sync on device %s : YES", deviceEntity.toString());
            }
        }
        // With no eligible devices, no command is sent and null is returned.
        if (!arrayList2.isEmpty()) {
            ArrayList<GPALSResponse> processCommand = (ArrayList) new GPALS_LIB.forceDevicesSynchronizationWT(arrayList2).processCommand();
            // A null command result, or a single response carrying an AuthenticationException, is
            // logged and yields null; any other result list is returned as is.
            if (processCommand == null) {
                Logger2.warn("the forceContactsSynchronizationWT has failed!");
            } else if (processCommand.size() == 1 && (processCommand.get(0).systemException instanceof AuthenticationException)) {
                Logger2.warn(processCommand.get(0).systemException.getMessage());
            } else {
                return processCommand;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // A null result becomes an empty iterator, so nothing is logged but the callback still
        // runs.
        Iterator<GPALSResponse> it = result == null ? new ArrayList<GPALSResponse>().iterator() : ((ArrayList<GPALSResponse>) result).iterator();
        while (it.hasNext()) {
            GPALSResponse next = it.next();
            Logger2.info(next.isSuccess() ? next.getSuccessMessage() : next.getErrorMessage());
        }
        this.callback.onSuccess(null);
    }
}

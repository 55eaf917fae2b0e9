/*
 * Deletes one quiet time of a device in the background. doInBackground calls the GPALS_LIB delete
 * and, only if that succeeds, removes the matching row from the local database. Its boolean result
 * is what onPostExecute unboxes. On success the callback's onSuccess is called. On failure the
 * callback's onFailure is called and a can't-reach dialog is shown, naming the device's first kid.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;

/**
 * This class holds the API call implementation for deleting the quiet time.
 */
public final class DeleteQuietTimeTask implements AsyncWork {

    /**
     * Set by doInBackground; it stays false unless the server call reports success.
     */
    public boolean deleted;
    public final Context context;
    public final QuietTimeDeleteCallback callback;
    public final DeviceEntity device;
    public final QuietTimeEntity quietTime;

    public DeleteQuietTimeTask(DeviceEntity device,
                               QuietTimeEntity quietTime,
                               QuietTimeDeleteCallback callback,
                               Context context) {

        this.device = device;
        this.quietTime = quietTime;
        this.callback = callback;
        this.context = context;
        this.deleted = false;
    }

    @Override
    public final void onPostExecute(Object obj) {

        // The argument is unboxed as a Boolean, so it must be the non-null result of
        // doInBackground.
        if ((boolean) obj) {
            callback.onSuccess(null);
        } else {

            callback.onFailure(null);
            // If the device or its first kid profile is not found, a fixed placeholder string is
            // used as the name.
            DeviceData data = GizmoApp.getRepository().findDeviceById(device.getId());
            String kidName = data != null && data.getFirstKidProfile() != null ? data.getFirstKidProfile().getName() : "§";
            CommonDialogs.cantReachGizmoDialog(context, kidName).show();
        }
    }

    /**
     * Deletes the quiet time through the API and, on success, also from the local database.
     */
    @Override
    public final Object doInBackground() {


        this.deleted = GPALS_LIB.GPALS_LIB_DeleteQuietTime(device, quietTime).isSuccess();
        // A failed server call leaves the local quiet time row in place.
        if (deleted) {
            FamilyRepository repository = GizmoApp.getRepository();
            repository.database.devicesDao().deleteQuietTime(device.getId(), quietTime.getServerId());
        }
        return deleted;
    }
}

/*
 * Works in two phases. doInBackground prepares the quiet time and sends it to the server; on
 * success it records the server id and saves the entity to the local database. onPostExecute then
 * turns the returned Boolean into a SettingChangeResult for the sink. Both phases use the
 * constructor's fields, and success carries the server outcome between them.
 */
package unnamed;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.task.DeviceTask;

/**
 * Adds or updates a quiet time on the server and stores it locally when that succeeds.
 */
public final class QuietTimeUpdateTask implements AsyncWork {
    public final Sink callback;
    public final QuietTimeEntity quietTime;
    public final DeviceData device;
    public final DeviceModel deviceSpec;
    public final boolean skipDefaults;
    public boolean success;

    public QuietTimeUpdateTask(QuietTimeEntity quietTime, DeviceData device, boolean skipDefaults, Sink callback) {
        this.quietTime = quietTime;
        this.device = device;
        this.skipDefaults = skipDefaults;
        this.callback = callback;

        quietTime.isEnabled();
        this.deviceSpec = device.getDeviceSpec();
        this.success = false;
    }

    @Override
    public final void onPostExecute(Object o) {
        Boolean last = (Boolean) o;
        // A null result counts as failure, the same as false.
        if (last != null && last) {
            callback.receive(new SettingChangeResult(true));
        } else {
            Pair.create("", null);
            callback.receive(new SettingChangeResult(false));
        }
    }

    @Override
    public final Object doInBackground() {
        DeviceData device = this.device;
        QuietTimeEntity quietTime = this.quietTime;

        // With skipDefaults false, the entity is prepared first. VC-family devices get the
        // device's first free slot index, others have the index cleared, and the entity is marked
        // enabled.
        if (!skipDefaults) {
            if (deviceSpec.belongsToVCFamily()) {
                Integer firstFreeIndex = device.getFirstFreeQuietTimeIndex();
                quietTime.setDeviceIndex(firstFreeIndex);
            } else {
                quietTime.setDeviceIndex(null);
            }
            quietTime.setEnabled(true);
        }
        GPALSResponse result = GPALS_LIB.GPALS_LIB_AddOrUpdateQuietTime(device.getDevice(), quietTime);
        success = result.isSuccess();

        if (success) {
            Object payload = result.successPayload;
            // The server id is copied only when both the payload and its response data exist; a
            // success without them saves the entity with its previous server id.
            if (payload != null
                    && ((GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime) payload).getResponseData() != null) {
                quietTime.setServerId(((GPALS_ApiSingleResponseBody.AddOrUpdateQuietTime) result.successPayload)
                        .getResponseData().getQuietTimeId());
            }
        }

        if (success) {
            // Enabled is set again before saving, under the same skipDefaults rule used before the
            // request.
            if (!skipDefaults) {
                quietTime.setEnabled(true);
            }
            FamilyRepository repository = GizmoApp.getRepository();
            new DeviceTask.QuietTimeInsertOrUpdateTask(repository.database.devicesDao(), quietTime).run();
        }
        return success;
    }
}

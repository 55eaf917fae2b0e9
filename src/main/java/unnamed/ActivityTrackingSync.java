/*
 * Background task that fetches a device's latest activity-tracking record from the GPALS service.
 * When that record is newer than the locally stored sync time, it saves the new time and appends a
 * steps entity to the device's stored steps. doInBackground passes its outcome to onPostExecute
 * only through its return value: null when there is no token, otherwise the response's success
 * flag. The two mutable fields hold what doInBackground read and fetched.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

import java.util.List;

public final class ActivityTrackingSync implements AsyncWork {
    public final String deviceId;
    public Long lastSyncedTimestamp;
    public GPALSResponse<GPALS_ApiSingleResponseBody.ActivityTrackingRequest> activityTracking;

    public ActivityTrackingSync(String deviceId) {
        this.deviceId = deviceId;
        this.lastSyncedTimestamp = 0L;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // doInBackground yields one of three values here: null for no token, false for a failed
        // request and true for a successful one.
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            Logger2.log("activityTrackingRequest onAuthenticationException");
        }
        else if (!bool.booleanValue()) {
            Logger2.log("activityTrackingRequest not success");
        }
        else {
            Logger2.log("activityTrackingRequest success");
        }
    }

    @Override
    public final Object doInBackground() {
        final GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        final FamilyRepository repository = GizmoApp.getRepository();
        // The stored sync time is read before the token check, so this field is refreshed even
        // when the request is skipped.
        this.lastSyncedTimestamp = repository.database.devicesDao().getLastSyncedActivityTracking(this.deviceId);
        if (gpalsToken == null) {
            // A missing token returns null rather than false, so onPostExecute can log it apart
            // from an ordinary failure.
            return null;
        }
        this.activityTracking = GPALS_LIB.activityTrackingRequest(this.deviceId);
        if (this.activityTracking.successPayload != null && this.activityTracking.successPayload.getData().lastActivityTracking != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Check last time for activity tracking ");
            sb.append(this.lastSyncedTimestamp);
            sb.append(" and time from server ");
            sb.append(this.activityTracking.successPayload.getData().lastActivityTracking.getTimestamp() * 1000L);
            Logger2.log(sb.toString());
            // Server time is in seconds, the stored sync time in milliseconds
            if (this.activityTracking.successPayload.getData().lastActivityTracking.getTimestamp() * 1000L > this.lastSyncedTimestamp) {
                Logger2.log("it is time to update activity tracking");
                final long timestampMillis = this.activityTracking.successPayload.getData().lastActivityTracking.getTimestamp() * 1000L;
                // Moving the stored time up to the server time means the same record fails the
                // comparison on the next run and is not appended twice.
                repository.database.devicesDao().updateLastSyncedActivityTrackingTimestamp(this.deviceId, timestampMillis);
                final Object empty = DeviceStepsEntity.EMPTY;
                final String date = this.activityTracking.successPayload.getData().lastActivityTracking.getDate();
                // The entity keeps the raw server value, not the multiplied one saved as the sync
                // time.
                final long timestamp = this.activityTracking.successPayload.getData().lastActivityTracking.getTimestamp();
                final int steps = this.activityTracking.successPayload.getData().lastActivityTracking.getSteps();
                // The steps id is the device id followed directly by the date string, with no
                // separator.
                final String stepsId = new StringBuilder(this.deviceId).append(this.activityTracking.successPayload.getData().lastActivityTracking.getDate()).toString();
                final String deviceId = this.deviceId;
                final DeviceStepsEntity entity = new DeviceStepsEntity(deviceId, date, timestamp, steps, stepsId);
                // The whole existing list, with the new entity appended, is handed to
                // replaceSteps.
                final List<DeviceStepsEntity> deviceSteps = repository.getDeviceSteps(this.deviceId);
                deviceSteps.add(entity);
                repository.replaceSteps(deviceSteps);
            }
        }
        // This reports whether the request succeeded, not whether anything was written locally.
        return this.activityTracking.isSuccess();
    }
}

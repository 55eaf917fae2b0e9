/*
 * Sends a medical-ID update for a device and, when the server accepts it, replaces the kid's
 * stored medical ID in the local database. doInBackground renews the token, makes the call and
 * leaves its outcome in error and response; onPostExecute reads only those two fields, so it
 * depends on doInBackground having run first, and then picks one callback method.
 */
package unnamed;

import androidx.core.util.Pair;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.NetworkAccessException;

public final class UpdateMedicalIdTask implements AsyncWork {

    public final DeviceData deviceData;
    public final MedicalIdEntity medicalId;
    public final KidProfileEntity kidProfile;
    public final MedicalIdUpdateCallback callback;

    public Throwable error;
    public GPALSResponse response;

    public UpdateMedicalIdTask(DeviceData deviceData,
                               MedicalIdEntity medicalId,
                               KidProfileEntity kidProfile,
                               MedicalIdUpdateCallback callback) {

        this.deviceData = deviceData;
        this.medicalId = medicalId;
        this.kidProfile = kidProfile;
        this.callback = callback;

        response = null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Network and authentication errors both end in onLoading, so neither onSuccess nor
        // onError runs for them.
        if (error instanceof NetworkAccessException) {
            callback.onLoading();
            return;
        }

        if (error instanceof AuthenticationException) {
            callback.onLoading();
            return;
        }

        // Any other outcome goes to onError with the response, which is null when token renewal
        // failed with some other error type.
        boolean success = response != null && response.isSuccess()
                && response.successPayload != null;
        if (success) {
            callback.onSuccess(null);
        } else {
            callback.onError(response);
        }
    }

    @Override
    public final Object doInBackground() {
        // first is the token and second the renewal error; a non-null error stops before any
        // network call.
        Pair pair = TokenSessionManager.renewGpalsToken();

        final GizmoToken token = (GizmoToken) pair.first;

        error = (Throwable) pair.second;
        if (error != null) {
            return null;
        }

        response = GPALS_LIB.updateMedicalId(token, deviceData, medicalId);

        if (response.isSuccess() == false ||
                response.successPayload == null) {
            // systemException becomes the error, so its type alone decides whether onPostExecute
            // calls onLoading or onError.
            error = response.systemException;
            return null;
        }

        FamilyRepository familyRepository = GizmoApp.getRepository();
        String kidId = kidProfile.getId();

        final AppDatabase database = familyRepository.database;
        // Deletes by the kid's ID and then inserts, so the stored medical ID matches the one just
        // sent.
        database.devicesDao().deleteMedicalId(kidId);
        database.devicesDao().insertOrUpdateMedicalId(medicalId);

        // The return value carries nothing; onPostExecute reads error and response instead.
        return null;
    }
}

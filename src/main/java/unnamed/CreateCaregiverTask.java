/*
 * Creates a caregiver on the server in the background and, on success, stores the returned profile
 * in the local database. It then reports the outcome to an ErrorDialogHandler. doInBackground must
 * run before onPostExecute, because it fills in the response and createdProfile fields that
 * onPostExecute reads.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

public final class CreateCaregiverTask implements AsyncWork {
    public final CaregiverProfileEntity profile;
    public final ErrorDialogHandler callback;
    public GCSResponse<GCS_ApiResponseBody.CreateCaregiver> response;
    public CaregiverProfileEntity createdProfile;

    public CreateCaregiverTask(CaregiverProfileEntity caregiver, ErrorDialogHandler callback) {
        this.profile = caregiver;
        this.callback = callback;
    }

    @Override
    @Nullable
    public Object doInBackground() {
        GizmoToken token = TokenSessionManager.getAccessToken();
        if (token == null) {
            // Returning null here, rather than false, makes onPostExecute call onLoading instead
            // of onError, since there is no response to report.
            return null;
        }
        response = GCS_LIB.createCaregiver(token, profile);
        if (response.isSuccess()) {
            // Built from the submitted profile plus the server's success payload, then inserted
            // into the local kidCaregivers table.
            createdProfile = CaregiverProfileEntity.instantiateFrom(profile, response.successPayload);
            FamilyRepository repository = GizmoApp.getDataRepository();
            repository.database.kidCaregiversDao().insert(createdProfile);
        }
        return response.isSuccess();
    }

    @Override
    public void onPostExecute(Object result) {
        if (result == null) {
            callback.onLoading();
        } else if ((Boolean) result) {
            // If createdProfile is null here, no callback fires at all.
            if (createdProfile != null) {
                callback.onSuccess(createdProfile);
            }
        } else {
            callback.onError(response);
        }
    }
}

/*
 * The background step returns null, true or false, and onPostExecute turns these into onLoading,
 * onSuccess with the edited caregiver, or onError with the response kept in the field, so
 * onPostExecute must run after doInBackground has set that field.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Sends a caregiver's edited name and picture to GCS and, once accepted, stores the caregiver
 * locally. The callback gets the stored caregiver, the failed response, or onLoading when the
 * session has to be renewed.
 */
public final class UpdateCaregiverTask implements AsyncWork {
    public final CaregiverProfileEntity caregiver;
    public final ErrorDialogHandler callback;
    public GCSResponse<GCS_ApiResponseBody.UpdateCaregiver> response;

    public UpdateCaregiverTask(CaregiverProfileEntity caregiver, ErrorDialogHandler callback) {
        this.caregiver = caregiver;
        this.callback = callback;
    }

    @Override
    @Nullable
    public Object doInBackground() {
        GizmoToken token = TokenSessionManager.getAccessToken();
        // Without a token no request is sent; the null result becomes onLoading.
        if (token == null) {
            return null;
        }
        response = GCS_LIB.updateCaregiver(token, caregiver);
        // An authentication failure is treated like a missing token: nothing is written locally
        // and the callback gets onLoading, not onError.
        if (response.systemException instanceof AuthenticationException) {
            return null;
        }
        if (response.isSuccess()) {
            // The local row changes only after GCS accepted the edit, so a rejected edit leaves
            // the stored caregiver as it was.
            GizmoApp.getRepository().database.kidCaregiversDao().update(caregiver);
        }
        return response.isSuccess();
    }

    @Override
    public void onPostExecute(Object result) {
        if (result == null) {
            callback.onLoading();
        } else if ((Boolean) result) {
            callback.onSuccess(caregiver);
        } else {
            callback.onError(response);
        }
    }
}

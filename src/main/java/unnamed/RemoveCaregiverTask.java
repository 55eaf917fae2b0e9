/*
 * Removes a caregiver through the GCS API in the background and reports the outcome to a
 * CaregiverRemoveCallback. doInBackground stores the API response in a field and returns true,
 * false or null. onPostExecute runs afterwards and combines that value with the stored response to
 * choose which callback method to call.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.CaregiverRemoveCallback;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import java.net.HttpURLConnection;

public final class RemoveCaregiverTask implements AsyncWork {
    public RemoveCaregiverTask(CaregiverProfileEntity caregiver, CaregiverRemoveCallback callback) {
        this.caregiver = caregiver;
        this.callback = callback;
    }

    @Override
    public final void onPostExecute(Object data) {
        Boolean result = (Boolean)data;

        // Null comes from doInBackground when there is no access token or authentication failed.
        if (result == null) {
            callback.onLoading();
            return;
        }

        // A 404 from the server counts as success, so removing a caregiver who is already gone
        // still reports onSuccess(true).
        if (result.booleanValue() || response.matchStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
            callback.onSuccess(true);
        } else {
            if (response == null) {
                callback.onSuccess(false);
            } else {
                // onError receives the stored response, so the caller can inspect the failure
                // details.
                callback.onError(response);
            }
        }
    }

    @Override
    @Nullable
    public final Object doInBackground() {

        GizmoToken token = TokenSessionManager.getAccessToken();
        if (token == null) {
            return null;
        }

        // Stored in the field so onPostExecute, which runs after doInBackground, can inspect the status.
        GCSResponse<?> result = GCS_LIB.removeCaregiver(token, caregiver);

        response = result;
        // An authentication failure is reported the same way as a missing token, by returning
        // null.
        if (response.systemException instanceof AuthenticationException) {
            return null;
        }

        return result.isSuccess();
    }

    public GCSResponse<?> response;

    public final CaregiverProfileEntity caregiver;
    public final CaregiverRemoveCallback callback;
}

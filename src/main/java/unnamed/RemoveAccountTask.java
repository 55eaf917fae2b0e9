/*
 * Deletes the signed-in user's account in the background and reports the outcome to a
 * DeleteAccountSuccessCallback. doInBackground returns null when there is no token. Otherwise it
 * calls the remove endpoint, keeps the response in a field and returns its success flag.
 * onPostExecute reads that field, so it must run after doInBackground on the same instance.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

public final class RemoveAccountTask implements AsyncWork {
    public final DeleteAccountSuccessCallback callback;

    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public RemoveAccountTask(DeleteAccountSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) return null;

        response = GPALS_LIB.removeUserAccount(token);
        return response.isSuccess();
    }

    @Override
    public final void onPostExecute(Object t) {
        Boolean b = (Boolean)t;
        // A null result means there was no token, and it is reported through onLoading, not as an
        // error.
        if (b != null) {
            if (b) {
                callback.onSuccess(null);
            } else {
                // Error codes 10 and 404 are logged but still reported as success. Any other
                // failure goes to onError with the response.
                if (response.matchErrorCode("10")) {
                    ErrorDialogHandler.logUnmanagedResponse(response);
                    callback.onSuccess(null);
                } else if (response.matchErrorCode("404")) {
                    ErrorDialogHandler.logUnmanagedResponse(response);
                    callback.onSuccess(null);
                } else {
                    ErrorDialogHandler.logUnmanagedResponse(response);
                    callback.onError(response);
                }
            }
        } else {
            callback.onLoading();
        }
    }
}

/*
 * Holds two background tasks for the state privacy screens. Both call the GPALS service with a
 * token from TokenSessionManager and return null when no token is available. One fetches the data
 * report status and shows the download button only when the report is done and has a URL. The
 * other sends an account delete request and shows a confirmation box on success. Results pass from
 * doInBackground to onPostExecute as plain Objects, so each task's return type and cast must
 * match.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;
import com.cybemex.gizmopal.R;

public final class PrivacyTaskHelper {

    public static PrivacyTaskHelper instance;

    /**
     * Creates one shared instance on the first call. The field is public, so it can also be
     * replaced directly.
     */
    public static PrivacyTaskHelper getInstance() {
        if (instance == null) instance = new PrivacyTaskHelper();
        return instance;
    }

    /**
     * This task calls GPALS CCPA status endpoint to get the user data report status
     */
    public static final class CcpaStatusTask extends AsyncTaskBase {
        /**
         * Kept as a field after doInBackground, so the full reply stays reachable after the task
         * ends.
         */
        public GPALSResponse<GPALS_ApiSingleResponseBody.CCPAStatus> response;
        public final StatePrivacyActivity.CcpaStatusCallback listener;

        public CcpaStatusTask(StatePrivacyActivity.CcpaStatusCallback listener) {
            this.listener = listener;
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
            if (token == null) {
                Logger2.logError("Unable to retrieve a valid GPALS token!");
                return null;
            }
            response = GPALS_LIB.getCCPAStatus(token);
            if (response.isSuccess()) {
                if (response.successPayload != null) {
                    return response.successPayload.getResponseData().getCcpaStatusEntity();
                }
            }
            // A failed call or a missing payload yields a default-constructed info object instead
            // of null, so onPostExecute still runs its status checks on it.
            return new ReportDownloadInfo();
        }

        @Override
        public final void onPostExecute(Object o) {
            ReportDownloadInfo ccpaStatus = (ReportDownloadInfo) o;
            StatePrivacyActivity activity = listener.outer;
            activity.binding.progressBar.setVisibility(View.GONE);
            // A null result from the no-token path, or a null status, only hides the progress bar.
            // Example: status "done" with a download URL stores the info and shows the button,
            // while "pending", or "done" with no URL, leaves the button hidden.
            if (ccpaStatus != null && ccpaStatus.getStatus() != null) {
                String status = ccpaStatus.getStatus();
                if (!status.equalsIgnoreCase("pending") && status.equalsIgnoreCase("done") && ccpaStatus.getDownloadUrl() != null) {
                    activity.reportInfo = ccpaStatus;
                    activity.binding.downloadButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * This task sends a delete request for the account to the GPALS CCPA endpoint
     */
    public static final class DeleteAccountTask extends AsyncTaskBase
    {
        public final ValueRunnable holder;
        public final String action;
        public final String requestId;
        public final int timeoutSeconds;

        public DeleteAccountTask(String requestId, ValueRunnable holder) {
            super();
            this.holder = holder;
            // The action and the timeout value of 30 are fixed, so only the request id varies from
            // task to task.
            this.action = "delete";
            this.requestId = requestId;
            this.timeoutSeconds = 30;
        }

        @Override
        public final Object doInBackground(Object[] params)
        {
            GizmoSimpleToken token = TokenSessionManager.getGpalsToken();

            if (token == null) {
                Logger2.logError("Unable to retrieve a valid GPALS token!");
                return null;
            }

            GPALSResponse<?> response = GPALS_LIB.sendCCPARequest(token, action, requestId, timeoutSeconds);
            // Any non-success response maps to FAILED. The no-token path returns null instead.
            return response.isSuccess() ? KizonState.ACCOUNT_DELETED : KizonState.FAILED;
        }

        @Override
        public final void onPostExecute(Object o) {
            KizonState state = (KizonState) o;
            // The holder must carry a Context first and an Activity second, or these casts throw
            // ClassCastException.
            Context context = (Context) holder.first;
            Activity activity = (Activity) holder.second;
            int requestCode = DeleteAccountActivity.REQUEST_CODE;
            // Only ACCOUNT_DELETED shows the box. FAILED and null leave the screen unchanged.
            if (KizonState.ACCOUNT_DELETED.equals(state)) {
                GenericMessageBox messageBox = new GenericMessageBox(context);
                messageBox.titleTextRes = R.string.delete_account_confirmation_title;
                messageBox.titleText = null;
                messageBox.messageTextRes = R.string.delete_account_confirmation_description;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = R.string.btn_done;
                messageBox.primaryButtonArgs = null;
                messageBox.primaryAction = new ActivityDialogAction(activity, 0);
                messageBox.show();
            }
        }
    }
}

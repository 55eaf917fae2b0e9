/*
 * Sends the confirmation of a phone number on a new device using the activity's JWT token, and
 * turns the outcome into the next screen or a message box. doInBackground makes the call, stores
 * the full response in a field and returns only whether it succeeded. onPostExecute reads both, so
 * it must run after doInBackground on the same instance. Server errors are matched in a fixed
 * order. Anything unmatched falls back to the server's own message or to a generic failure dialog.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmopal.R;

import java.net.HttpURLConnection;

/**
 * The api call to confirm new device success or not.
 */
public final class NewDeviceConfirmTask implements AsyncWork {
    /**
     * Listener for the new-device confirmation call. doInBackground makes the request, and
     * onPostExecute maps the outcome to the next screen or a message box.
     */
    public final String mdn;
    public final ConfirmOnNewDeviceActivity activity;
    /**
     * Set only by doInBackground. It stays null when the activity had no token, and onPostExecute
     * treats that as an expired session.
     */
    public ApiResult2<Object> response;

    public NewDeviceConfirmTask(ConfirmOnNewDeviceActivity activity, String mdn) {
        this.activity = activity;
        this.mdn = mdn;
    }

    @Override
    public final Object doInBackground() {
        final GizmoJWTToken gizmoToken = activity.jwtToken;
        if (gizmoToken != null) {
            response = AccountCalls.verifyPhoneNumberConfirm(gizmoToken, mdn);
            // isSuccess is boxed into a Boolean, so the result is TRUE or FALSE here, or null from
            // the no-token path below.
            return response.isSuccess();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object resultObj) {
        Boolean success = (Boolean) resultObj;
        // Either value being null means no response was obtained, so the user gets the
        // session-expired dialog instead of a confirmation error.
        if (response == null || success == null) {
            TokenSessionManager.showSessionExpiredDialog(activity);
        } else if (success) {
            ConfirmOnNewDeviceActivity.onNewDeviceConfirmed(activity);
        } else {
            // A 401 is checked before the 400 codes, so an unauthorized reply always shows the
            // session-expired box, whose button sends the activity back.
            if (response.matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
                final GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.titleTextRes = R.string.confirmation_session_expired__title;
                messageBox.titleText = null;
                messageBox.messageTextRes = R.string.confirmation_session_expired__msg;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = R.string.confirmation_session_expired__actionBtn;
                messageBox.primaryButtonArgs = null;
                messageBox.primaryAction = activity::backRequested;
                messageBox.show2();
            } else if (response.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1007", new String[0])) {
                final GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.titleTextRes = R.string.confirmation_new_device_mdn_already_used__title;
                messageBox.titleText = null;
                messageBox.messageTextRes = R.string.confirmation_new_device_mdn_already_used__msg;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = R.string.confirmation_new_device_mdn_already_used__actionBtn;
                messageBox.primaryButtonArgs = null;
                messageBox.show2();
            } else if (response.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1004",
                    new String[]{"[expired_code]"})) {
                final GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.titleTextRes = R.string.confirmation_new_device_code_expired__title;
                messageBox.titleText = null;
                messageBox.messageTextRes = R.string.confirmation_new_device_code_expired__msg;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = R.string.confirmation_new_device_code_expired__actionBtn;
                messageBox.primaryButtonArgs = null;
                messageBox.show2();
            } else if (response.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1002",
                    new String[]{"[invalid_verification_info]"})) {
                final GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.titleTextRes = R.string.confirmation_new_device_code_invalid__title;
                messageBox.titleText = null;
                messageBox.messageTextRes = R.string.confirmation_new_device_code_invalid__msg;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = R.string.confirmation_new_device_code_invalid__actionBtn;
                messageBox.primaryButtonArgs = null;
                messageBox.show2();
            } else {
                // Reached for any other failure. The server's message is used when it has visible
                // text; otherwise the generic failure dialog built from the response is shown.
                String errorMessage = response.getErrorMessage();
                // Only show the server message when it has non-whitespace content.
                boolean hasText = false;
                if (errorMessage != null) {
                    // The loop steps by code point, so a surrogate pair is skipped as one unit.
                    // For example, two spaces and a newline leave hasText false, while "  Error"
                    // sets it at the E.
                    for (int i = 0; i < errorMessage.length(); ) {
                        int codePoint = errorMessage.codePointAt(i);
                        if (!Character.isWhitespace(codePoint)) {
                            hasText = true;
                            break;
                        }
                        i += Character.charCount(codePoint);
                    }
                }
                if (hasText) {
                    final GenericMessageBox messageBox = new GenericMessageBox(activity);
                    messageBox.titleTextRes = R.string.msgBox_warning_title;
                    messageBox.titleText = null;
                    // The raw server text goes in as messageFormat rather than a resource id,
                    // under the generic warning title with the OK-got-it button.
                    messageBox.messageFormat = errorMessage;
                    messageBox.primaryButtonTextRes = StringIds.btn_ok_got_it;
                    messageBox.primaryButtonArgs = null;
                    messageBox.show2();
                    return;
                }
                // Also reached when getErrorMessage returns null, or when the message holds only
                // whitespace.
                FailureDialogs.createFailureDialog(activity, response).show2();
            }
        }
    }
}

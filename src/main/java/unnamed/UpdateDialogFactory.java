/*
 * Builds, but does not show, a dialog telling the user an app update is needed. OK runs an
 * UpdateClickListener and cancelling runs a DialogListener, both given the landing activity and
 * the startup state.
 */
package unnamed;

import android.app.Activity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmopal.R;

/**
 * Factory for the update-required dialog.
 */
public final class UpdateDialogFactory {

    public static GenericMessageBox buildUpdateDialog(
            Activity activity,
            LandingActivity landingActivity,
            StartupState startupState,
            boolean showCloseButton
    ) {
        GenericMessageBox box = new GenericMessageBox(activity);
        box.titleTextRes = R.string.dialog_update_app_title;
        // Title and message come from string resources, so the literal text and the message
        // arguments are cleared.
        box.titleText = null;
        box.messageTextRes = R.string.dialog_update_app_text;
        box.messageArgs = null;
        box.showCloseButton = showCloseButton;
        // Touching outside the dialog does not dismiss it; showCloseButton decides whether a close
        // button appears.
        box.cancelableOnTouchOutside = false;

        box.setPrimaryButton(
                StringIds.btn_ok,
                new UpdateClickListener(landingActivity, startupState, activity)
        );

        box.cancelAction = new DialogListener(
                2,
                landingActivity,
                startupState
        );

        return box;
    }
}

/*
 * On the message box action, starts a password change under a progress dialog on the app's current
 * activity. It passes the sign-in info text, the new password typed in the reset box, and a
 * callback that receives the given message box.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;

public final class SignInActionListener implements GenericMessageBox.OnActionListener {
    public final PasswordValue signInInfo;
    public final GenericMessageBox callback;
    public final ResetPasswordMessageBox resetPasswordBox;

    public SignInActionListener(AuthLandingSignInActivity activity, PasswordValue signInInfo, ResetPasswordMessageBox resetPasswordBox, GenericMessageBox callback) {
        this.signInInfo = signInInfo;
        this.resetPasswordBox = resetPasswordBox;
        this.callback = callback;
    }

    @Override
    public final void onAction() {
        // The current activity and the new password are read when the button is pressed, not when
        // the listener is built.
        CommonUtils.showProgressDialogAndRun(
                GizmoApp.instance.currentActivity, 0, 0, new CommandTask(
                        signInInfo.toString(),
                        resetPasswordBox.newPassword.getValue(),
                        new PasswordChangeCallback(GizmoApp.instance.currentActivity, callback)));
    }
}

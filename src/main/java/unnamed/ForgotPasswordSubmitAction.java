package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Primary button of the forgot-password box: the box has let the click through only with a valid
 * address, which is sent for a password reset behind a progress dialog.
 */
public final class ForgotPasswordSubmitAction implements GenericMessageBox.OnActionListener {
    public final ForgotPasswordDialog box;
    public final Context context;

    public ForgotPasswordSubmitAction(ForgotPasswordDialog forgotPasswordDialog, Context context) {
        this.box = forgotPasswordDialog;
        this.context = context;
    }

    @Override
    public final void onAction() {
        TrimmedString email = this.box.emailField.getTypedValue();
        CommonUtils.showProgressDialogAndRun(this.context, 0, 0, new DeviceTask2(this.context, email));
    }
}

/*
 * Message box for requesting a password reset. create() sets its texts, payload layout, buttons
 * and submit action, and hasButton() returns false for the primary button unless the e-mail field
 * is set and valid.
 */
package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmopal.R;

public final class ForgotPasswordDialog extends GenericMessageBox {
    /**
     * Stays null until assigned from outside; while it is null, the primary button check always
     * returns false.
     */
    public EnhancedInputEMail emailField;
    public TrimmedString submitListener;

    public ForgotPasswordDialog(Context context) {
        super(context);
    }

    /**
     * Factory that wires the texts, payload layout, buttons and actions; the address to prefill (or
     * null) is stored as submitListener.
     */
    public static ForgotPasswordDialog create(Context context, TrimmedString handler) {
        final ForgotPasswordDialog box = new ForgotPasswordDialog(context);
        box.setTitleTextRes(R.string.forgot_password_title);
        box.setMessageTextRes(R.string.forgot_password_text);
        box.payloadLayoutRes = R.layout.layout_dialog_forgot_password;
        box.payloadListener = new CallbackAdapter2(box);
        // Touching outside the box does not dismiss it.
        box.cancelableOnTouchOutside = false;
        box.setPrimaryButtonText(R.string.forgot_password_submit);
        box.primaryAction = new ForgotPasswordSubmitAction(box, context);
        box.secondaryButtonTextRes = R.string.forgot_password_cancel;
        box.submitListener = handler;
        return box;
    }

    //#region GenericMessageBox
    @Override
    public final boolean hasButton(GenericMessageBox.ButtonType triggered) {
        if (triggered == GenericMessageBox.ButtonType.Primary) {
            if (emailField != null) {
                if (emailField.isValid()) {
                    return true;
                } else {
                    emailField.requestFocus();
                    emailField.requestFocusFromTouch();
                }
            }
            return false;
        }
        return true;
    }
    //#endregion
}

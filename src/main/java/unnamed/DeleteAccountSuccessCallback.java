/*
 * After an account is deleted, shows a confirmation dialog with a title, a description and a done
 * button. The dialog is built on context3, and its primary action is an ActivityDialogAction bound
 * to the given activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

public final class DeleteAccountSuccessCallback extends ErrorDialogHandler<Void> {
    public final Context context3;
    public final Activity activity;

    public DeleteAccountSuccessCallback(Context context, Context context3, Activity activity) {
        // The first context goes to the ErrorDialogHandler base. Dialogs raised by onSuccess use
        // context3 instead.
        super(context);
        this.context3 = context3;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        GenericMessageBox genericMessageBox = new GenericMessageBox(context3);
        genericMessageBox.titleTextRes = R.string.delete_account_confirmation_title;
        genericMessageBox.titleArgs = null;
        genericMessageBox.messageTextRes = R.string.delete_account_confirmation_description;
        genericMessageBox.messageArgs = null;
        genericMessageBox.primaryButtonTextRes = R.string.btn_done;
        genericMessageBox.primaryButtonArgs = null;
        // The done button hands the stored activity to ActivityDialogAction with the code 0.
        genericMessageBox.primaryAction = new ActivityDialogAction(activity, 0);
        genericMessageBox.show2();
    }
}

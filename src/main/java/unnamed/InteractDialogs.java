/*
 * Static helpers that build and show three dialogs. One is an activation-required box listing a
 * device's model, IMEI and ICCID; the other two are generic message boxes for a failed message
 * send and an unavailable service. Each helper does nothing when its activity or context is null,
 * and each passes the caller's action to the listeners on its buttons.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmopal.R;

public final class InteractDialogs {

    public static void showActivationRequiredDialog(Activity activity, String modelNumber, String iccid, String imei, BaseOperation action) {
        if (activity != null) {
            InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(activity);
            builder.setCustomLayoutId(R.layout.flow_activation_required_dialog);
            // The dialog is built as non-cancelable.
            builder.params.cancelable = false;
            Dialog dialog = builder.create();
            dialog.setOnDismissListener(new DismissListener());
            dialog.show();
            TextView modelNumberView = (TextView) dialog.findViewById(R.id.modelNumberValue);
            modelNumberView.setText(modelNumber);
            TextView imeiView = (TextView) dialog.findViewById(R.id.iMEIValue);
            // A null, empty or literal "null" value is replaced by an error string resource.
            if (imei == null || imei.isEmpty() || imei.equals("null")) {
                imeiView.setText(R.string.activation_required_dialog_imei_error);
            } else {
                imeiView.setText(imei);
            }
            TextView iccidView = (TextView) dialog.findViewById(R.id.iCCIDValue);
            // The ICCID uses the same fallback rule as the IMEI, with its own error string.
            if (iccid == null || iccid.isEmpty() || iccid.equals("null")) {
                iccidView.setText(R.string.activation_required_dialog_iccid_error);
            } else {
                iccidView.setText(iccid);
            }
            // The close icon and the OK button each get a listener of the same type with code 1,
            // the dialog and the action.
            dialog.findViewById(R.id.closeDialog).setOnClickListener(new ActionClickListener4(1, dialog, action));
            dialog.findViewById(R.id.btDlgGenrericMsgOk).setOnClickListener(new ActionClickListener4(1, dialog, action));
        }
    }

    public static void showSendingMessageFailed(Context context, @Nullable BaseOperation action) {
        if (context != null) {
            GenericMessageBox genericMessageBox = new GenericMessageBox(context);
            genericMessageBox.titleTextRes = R.string.sending_message_failed;
            genericMessageBox.titleArgs = null;
            genericMessageBox.messageTextRes = R.string.error_occured_sending_message;
            genericMessageBox.messageArgs = null;
            // The primary button and the cancel action carry the same action under different
            // codes, 1 and 2. Escape reuses the cancel listener.
            genericMessageBox.setPrimaryButton(StringIds.btn_got_it, new ActionDispatcher(action, 1));
            genericMessageBox.cancelAction = new CancelListener(action, 2);
            genericMessageBox.escapeAction = genericMessageBox.cancelAction;
            genericMessageBox.show2();
        }
    }

    public static void showServiceUnavailable(Context context, String service, @Nullable BaseOperation action) {
        if (context != null) {
            GenericMessageBox genericMessageBox = new GenericMessageBox(context);
            genericMessageBox.titleTextRes = R.string.internal_error;
            genericMessageBox.titleArgs = null;
            // The service name is formatted into the message, so the message is set as text rather
            // than as a resource id.
            genericMessageBox.messageFormat = context.getString(R.string.service_unavailable, service);
            // Here the primary button and the cancel action both use code 4, on two different
            // listener types.
            genericMessageBox.setPrimaryButton(StringIds.btn_got_it, new AudioCallListener(action, 4));
            genericMessageBox.cancelAction = new ActionRunner(action, 4);
            genericMessageBox.escapeAction = genericMessageBox.cancelAction;
            genericMessageBox.show2();
        }
    }
}

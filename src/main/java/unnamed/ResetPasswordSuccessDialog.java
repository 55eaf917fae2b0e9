package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cybemex.gizmopal.R;

/**
 * Written for this build from its one caller, DialogResetPassword: tells the user the new password
 * is set.
 */
public final class ResetPasswordSuccessDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.reset_password_success_title)
                .setMessage(R.string.reset_password_success_information)
                .setPositiveButton(R.string.reset_password_success_button_next, null)
                .create();
    }
}

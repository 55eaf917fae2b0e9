/*
 * Supplies the dialog this fragment shows: a caller-set customDialog if present, otherwise an
 * empty AlertDialog built once from the host activity. Cancel events go to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseConfirmDialogFragment extends DialogFragment {

    @Nullable
    public AlertDialog alertDialog;
    public Dialog customDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public BaseConfirmDialogFragment() {
        super();
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // A null listener means cancels are ignored.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // without a dialog of its own, fall back to an empty alert dialog
        if (customDialog == null) {
            // On the fallback path the fragment is told not to show the dialog itself.
            this.setShowsDialog(false);
            if (alertDialog == null) {
                Activity activity = getActivity();
                Preconditions2.checkNotNull(activity);
                // The dialog is cached, so later onCreateDialog calls return the same instance.
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            return alertDialog;
        }
        return customDialog;
    }

    public BaseConfirmDialogFragment(int unused) {}

}

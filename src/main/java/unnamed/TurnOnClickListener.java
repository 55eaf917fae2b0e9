package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norveno.shared.interactBoxes.InteractBoxDialog;

/**
 * Written for this build from its caller, MediaBackupIntroDialog: the intro's main button. With
 * backup off on every watch it reads "turn on" and asks the server to turn it on for all of them
 * (EnableMediaBackupTask, which then shows the listener's gallery); otherwise it reads "got it" and
 * the listener is told the intro is done. The dialog closes either way.
 */
public final class TurnOnClickListener implements View.OnClickListener {
    public final BackupListener listener;
    public final boolean enabled;
    public final InteractBoxDialog dialog;

    public TurnOnClickListener(BackupListener listener, boolean enabled, InteractBoxDialog dialog) {
        this.listener = listener;
        this.enabled = enabled;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (enabled) {
            Context context = dialog.getContext();
            CommonUtils.showProgressDialogAndRun(((Fragment) listener).getActivity(), 0, 0,
                    new EnableMediaBackupTask(context, new CallbackAdapter4(listener, 0)));
        } else {
            listener.onConfirm();
        }
        dialog.dismiss();
    }
}

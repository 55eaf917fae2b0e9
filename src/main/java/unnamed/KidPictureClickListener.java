package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.InteractBoxDialog;

/**
 * Written for this build from its caller, MediaBackupIntroDialog (its action 2, the skip button):
 * the listener is told the intro is done, with backup left as it is, and the dialog closes.
 */
public final class KidPictureClickListener implements View.OnClickListener {
    public final int action;
    public final BackupListener listener;
    public final InteractBoxDialog dialog;

    public KidPictureClickListener(int action, BackupListener listener, InteractBoxDialog dialog) {
        this.action = action;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        listener.onConfirm();
        dialog.dismiss();
    }
}

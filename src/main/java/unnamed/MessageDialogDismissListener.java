/*
 * Runs the owning dialog's callback when that dialog is dismissed. The callback is read at dismiss
 * time, so one set after construction still runs, and a null callback is skipped.
 */
package unnamed;

import android.content.DialogInterface;

public final class MessageDialogDismissListener implements DialogInterface.OnDismissListener {
        public final GenericMessageDialog owner;

        public MessageDialogDismissListener(GenericMessageDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            Runnable runnable = owner.callback;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

/*
 * Forwards each dialog button click, with the dialog and the clicked button index, to a static
 * handler on InstabugAlertDialog.Builder.
 */
package unnamed;

import android.content.DialogInterface;

import com.instabug.library.ui.custom.InstabugAlertDialog;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        InstabugAlertDialog.Builder.a(dialogInterface, n);
    }
}

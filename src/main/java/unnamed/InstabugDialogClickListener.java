/*
 * Forwards each dialog button click, with the dialog and the button index, unchanged to a static
 * handler in the bug reporting view package.
 */
package unnamed;

import android.content.DialogInterface;

public final class InstabugDialogClickListener
        implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        com.instabug.bug.view.reporting.b.J(dialogInterface, n);
    }
}

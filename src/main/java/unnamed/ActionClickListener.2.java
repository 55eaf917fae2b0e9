package unnamed;

import android.app.Dialog;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactSummaryFragment;

/**
 * One listener class serves several dialogs. kind picks the action and the type target must have:
 * 0 ContactSummaryFragment, 1 SignInCallback, any other value CallHost. A mismatch throws
 * ClassCastException.
 */
public final class ActionClickListener implements GenericMessageBox.OnActionListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ContactSummaryFragment summaryFragment = (ContactSummaryFragment) target;
                summaryFragment.finishWithResult();
                break;
            case 1:
                SignInCallback callback = (SignInCallback) target;
                Dialog dialog = callback.dialog;
                // The dialog may be absent.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                CallHost host = (CallHost) target;
                CallLauncher.launch(host.getActivity());
        }

    }
}

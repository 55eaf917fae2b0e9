/*
 * Runs one of two message-box actions, with the kind fixed by the constructor used. The
 * DeleteAccountActivity constructor sets kind 0, which shows a progress dialog titled with the
 * delete-account string while a RemoveAccountTask runs. The WeakReference constructor sets kind 1,
 * which closes the current rating dialog and records the given string with the product rating
 * tracker.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;

public final class ClickAction implements GenericMessageBox.OnActionListener {
    public final int kind;
    public final Object object;

    public ClickAction(DeleteAccountActivity deleteAccountActivity) {
        this.kind = 0;
        this.object = deleteAccountActivity;
    }

    @Override
    public final void onAction() {
        switch (kind) {
            case 0:
                DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) object;
                int i = DeleteAccountActivity.REQUEST_CODE;
                // The same activity fills all three arguments of the success callback.
                DeleteAccountSuccessCallback callback = new DeleteAccountSuccessCallback(deleteAccountActivity, deleteAccountActivity, deleteAccountActivity);
                CommonUtils.showProgressDialogAndRun(deleteAccountActivity, R.string.delete_account_title, 0, new RemoveAccountTask(callback));
                break;
            default:
                String str = (String) object;
                // The shown rating dialog is closed before the action is recorded.
                RatingDialogHolder.dismissAndClear();
                ProductRatingTracker.getInstance().recordAction(str);
                break;
        }
    }

    public ClickAction(WeakReference weakReference, String str) {
        this.kind = 1;
        this.object = str;
    }
}

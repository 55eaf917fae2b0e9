/*
 * Handles clicks for four unrelated views. The type code given at construction picks the
 * behaviour, and target and extra are cast to the objects that branch expects: run an action from
 * a dialog, report a tapped alert, go back from a location form, or confirm deleting a message. A
 * wrong pairing of type and objects fails with ClassCastException at click time.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmopal.R;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public DialogClickListener3(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    public final void onClick(View view) {
        // Type 0 closes the dialog before the action runs, so the action never starts with the
        // dialog still on screen.
        switch (type) {
            case 0:
                Dialog dialog = (InteractBoxDialog) target;
                BaseOperation action = (BaseOperation) extra;
                dialog.dismiss();
                action.execute();
                break;
            case 1:
                AlertsAdapter adapter = (AlertsAdapter) target;
                AlertsAdapter.AlertViewHolder holder = (AlertsAdapter.AlertViewHolder) extra;
                AlertsAdapterCallback owner = adapter.callback;
                // A negative adapter position means the holder is no longer bound to an item, so
                // the click is dropped instead of indexing the list; a missing callback is ignored
                // the same way.
                if (owner == null || holder.getBindingAdapterPosition() < 0) {
                    return;
                }
                owner.onAlertClicked(adapter.items.get(holder.getBindingAdapterPosition()));
                break;
            case 2:
                AddLocationFragment addLocationFragment = (AddLocationFragment) target;
                View view2 = (View) extra;
                addLocationFragment.getClass();
                // The keyboard is hidden before either branch, whether the form returns to name
                // entry or the screen is left.
                KeyboardUtils.hideKeyboardFor(view2);
                // While search is showing, back returns to name entry instead of leaving the
                // screen.
                if (addLocationFragment.binding.searchResultsLayout.getVisibility() == View.VISIBLE) {
                    addLocationFragment.requireSearchText = true;
                    addLocationFragment.showNameEntry();
                } else if (addLocationFragment.getActivity() != null) {
                    addLocationFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            // Every type other than 0, 1 and 2 lands here. It builds a delete confirmation whose
            // message includes the kid's name, and its primary button runs a MessageDeleteAction
            // holding the given progress dialog.
            default:
                MessageFragment messageFragment = (MessageFragment) target;
                Dialog progressBar = (Dialog) extra;
                FragmentActivity activity = messageFragment.getActivity();
                GenericMessageBox build = new GenericMessageBox(activity);
                build.titleTextRes = R.string.message_more_delete_dlg_title;
                build.titleArgs = null;
                build.messageTextRes = R.string.message_more_delete_dlg_text;
                build.messageArgs = new Object[]{messageFragment.kidName};
                build.primaryButtonTextRes = StringIds.btn_delete;
                build.primaryButtonArgs = null;
                MessageDeleteAction deleteAction = new MessageDeleteAction(messageFragment, progressBar);
                build.primaryAction = deleteAction;
                build.tertiaryButtonTextRes = R.string.cancel_button;
                build.show2();
                break;
        }
    }
}

/*
 * Tracks buddy-access edits when a contact's checkbox is clicked. The row's phone digits move
 * between the adapter's selected and deselected lists, which record changes against each row's
 * current buddy role, and the adapter's listener is told afterwards. Dropping an existing buddy
 * also opens a confirmation box through the fragment held by the adapter's tracker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_contacts.EditBuddiesAccessFragment;

import java.util.ArrayList;

public final class ContactCheckListener implements View.OnClickListener {
    public final ContactsBuddyAdapter listenerHost;
    public final ContactsBuddyAdapter.ContactRow itemInfo;
    public final int position;

    public ContactCheckListener(ContactsBuddyAdapter contactsBuddyAdapter, ContactsBuddyAdapter.ContactRow contactRow, int i) {
        this.listenerHost = contactsBuddyAdapter;
        this.itemInfo = contactRow;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ContactsBuddyAdapter contactsBuddyAdapter = this.listenerHost;
        ArrayList<String> arrayList = contactsBuddyAdapter.selectedKeys;
        ArrayList<String> arrayList2 = contactsBuddyAdapter.deselectedKeys;
        CheckBox checkBox = (CheckBox) view;
        boolean checked = checkBox.isChecked();
        ContactsBuddyAdapter.ContactRow contactRow = this.itemInfo;
        PhoneNumber phoneNumber = contactRow.mdn;
        boolean buddyRole = contactRow.buddyRole;
        String digits = phoneNumber.getDigits();
        // Checking a row that is not yet a buddy marks it for adding; the contains check keeps the
        // digits from being listed twice.
        if (checked && !buddyRole) {
            arrayList2.remove(digits);
            if (!arrayList.contains(digits)) {
                arrayList.add(digits);
            }
        } else if (!checked && buddyRole) {
            // Unchecking a current buddy marks it for removal; the dialog opens only when the
            // digits were not already in the deselected list.
            arrayList.remove(digits);
            if (!arrayList2.contains(digits)) {
                arrayList2.add(digits);
                // Removing an existing buddy has to be confirmed first.
                MultiCallback2 multiCallback2 = contactsBuddyAdapter.tracker;
                if (multiCallback2 != null) {
                    EditBuddiesAccessFragment fragment = (EditBuddiesAccessFragment) multiCallback2.target;
                    Context context = fragment.getContext();
                    GenericMessageBox messageBox = new GenericMessageBox(context);
                    messageBox.setTitleText(fragment.removeTitle);
                    messageBox.messageFormat = fragment.removeMessage;
                    messageBox.setPrimaryButton(StringIds.btn_remove, null);
                    int btnCancel = StringIds.btn_cancel;
                    // Cancel is wired to an action that holds the fragment, this checkbox and the
                    // row position.
                    CancelRemovalAction cancelAction = new CancelRemovalAction(fragment, checkBox, this.position);
                    messageBox.secondaryButtonTextRes = btnCancel;
                    messageBox.secondaryAction = cancelAction;
                    messageBox.show();
                }
            }
        } else {
            // The box now matches the row's original role, e.g. a buddy unchecked and then checked
            // again, so any pending change is dropped from both lists.
            arrayList2.remove(digits);
            arrayList.remove(digits);
        }
        // Runs after every branch, so the listener sees each click.
        DrawableTranscoder selectionObserver = contactsBuddyAdapter.listener;
        if (selectionObserver != null) {
            selectionObserver.notifyStateChanged();
        }
    }
}

/*
 * Built for one row with the fragment, that row's check box and its list position, and run when
 * the removal box is cancelled.
 */
package unnamed;

import android.widget.CheckBox;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_contacts.EditBuddiesAccessFragment;

/**
 * Cancel of the "remove this buddy" box: the buddy's row is ticked again and its number leaves the
 * pending removals.
 */
public final class CancelRemovalAction implements GenericMessageBox.OnActionListener {
    public final EditBuddiesAccessFragment fragment;
    public final CheckBox checkBox;
    public final int position;

    public CancelRemovalAction(EditBuddiesAccessFragment fragment, CheckBox checkBox, int position) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onAction() {
        // The box is ticked even if the row lookup below finds nothing.
        checkBox.setChecked(true);
        ContactsBuddyAdapter adapter = fragment.adapter;
        ContactsBuddyAdapter.ContactRow row = (ContactsBuddyAdapter.ContactRow) adapter.getItem(position);
        // A missing row or number skips the removal; deselectedKeys is keyed by the number's
        // digits.
        if (row != null && row.mdn != null) {
            adapter.deselectedKeys.remove(row.mdn.getDigits());
        }
        // The listener is told even when nothing was removed, so its state follows the re-ticked
        // box.
        if (adapter.listener != null) {
            adapter.listener.notifyStateChanged();
        }
    }
}

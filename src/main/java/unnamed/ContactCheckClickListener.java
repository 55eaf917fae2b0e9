/*
 * Handles a confirmed action from a GenericMessageBox for one contact row by toggling that row's
 * checkbox and asking the fragment's adapter to redraw the row at the stored position.
 */
package unnamed;

import android.widget.CheckBox;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.manage_contacts.EditBuddiesAccessFragment;

public final class ContactCheckClickListener implements GenericMessageBox.OnActionListener {
    public final int position;
    public final CheckBox checkBox;
    public final EditBuddiesAccessFragment fragment;

    public ContactCheckClickListener(EditBuddiesAccessFragment fragment, CheckBox checkBox, int position) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public final void onAction() {
        EditBuddiesAccessFragment fragment = this.fragment;
        fragment.getClass();
        // performClick flips the checkbox and runs its click listener, so the same logic as a user
        // tap applies before the row is redrawn.
        this.checkBox.performClick();
        fragment.adapter.notifyItemChanged(this.position);
    }
}

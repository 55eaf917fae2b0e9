/*
 * Calls the owner fragment's phone validation each time the watched view loses focus; gaining
 * focus does nothing. The listener keeps the fragment it was created with.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;

public final class ManageContactsFocusListener implements View.OnFocusChangeListener {
    public final ContactOverviewFragment owner;

    public ManageContactsFocusListener(ContactOverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            owner.validatePhoneNumber();
        }
    }
}

/*
 * Calls the fragment's validateName whenever the watched view loses focus; gaining focus does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;

public final class ContactFocusListener implements View.OnFocusChangeListener {

    public final ContactOverviewFragment fragment;

    public ContactFocusListener(ContactOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ContactOverviewFragment fragment = this.fragment;
        if (!hasFocus) {
            fragment.validateName();
        }
    }
}

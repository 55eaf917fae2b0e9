/*
 * Focus listener that asks the contact overview fragment to validate the phone number when a field
 * loses focus.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;

public final class PhoneNumberFocusListener implements View.OnFocusChangeListener {
    public final ContactOverviewFragment contactsView;

    public PhoneNumberFocusListener(ContactOverviewFragment contactOverviewFragment) {
        this.contactsView = contactOverviewFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ContactOverviewFragment contactOverviewFragment = this.contactsView;
        // Only losing focus triggers validation. Gaining focus does nothing, and the view argument
        // is not used.
        if (!z) {
            contactOverviewFragment.validatePhoneNumber();
        }
    }
}

/*
 * When the message box action fires, removes one contact through ContactTouchResults. The result
 * goes to a BuddyRequestRemoveCallback built from the same view model, contact, list index and
 * context.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.ContactEntity;

import java.util.Collections;

public final class ContactDeleteAction implements GenericMessageBox.OnActionListener {
    public final Context context;
    public final ContactEntity contact;
    public final ContactViewModel fragment;
    public final int index;

    public ContactDeleteAction(ContactViewModel contactViewModel, Context context, int i, ContactEntity contactEntity) {
        this.fragment = contactViewModel;
        this.context = context;
        // index is used only to forward it unchanged to the callback.
        this.index = i;
        this.contact = contactEntity;
    }

    @Override
    public final void onAction() {
        ContactViewModel contactViewModel = this.fragment;
        FragmentActivity activity = contactViewModel.getActivity();
        ContactEntity contactEntity = this.contact;
        // The contact is wrapped in a one-element immutable list because removeContacts takes a
        // list; getActivity is called once for the removal and once more for the callback.
        ContactTouchResults.removeContacts(activity, Collections.singletonList(contactEntity), new BuddyRequestRemoveCallback(contactViewModel, contactViewModel.getActivity(), contactEntity, this.index, true, this.context));
    }
}

/*
 * Connects ContactsChangesReport to its inflated layout: the constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment. The send-invitation and finish
 * buttons get debounced listeners that call onSendInvitation and onFinish, and the add-contact
 * button is handled only when the layout contains it. unbind reverses all of this, can run only
 * once, and must follow the constructor, since it clears the fragment's fields and removes the
 * listeners.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ContactsChangesReport_ViewBinding implements Unbinder {
    public ContactsChangesReport target;

    /**
     * The clickable views are kept so that unbind can detach their listeners after the fragment's
     * own fields have been cleared.
     */
    public View sendInvitationView;
    public View finishView;
    public View addNewContactView;

    @UiThread
    public ContactsChangesReport_ViewBinding(final ContactsChangesReport target, View source) {
        this.target = target;

        View view;
        target._summaryContainer = ViewFinder.findRequiredViewAs(source, R.id.summaryContainer, "field '_summaryContainer'", ViewGroup.class);
        target._contactDetails = ViewFinder.findRequiredViewAs(source, R.id.contactDetails, "field '_contactDetails'", ViewGroup.class);
        target._caregiverPhoto = ViewFinder.findRequiredViewAs(source, R.id.caregiverPhoto, "field '_caregiverPhoto'", ImageView.class);
        target._caregiverName = ViewFinder.findRequiredViewAs(source, R.id.caregiverName, "field '_caregiverName'", TextView.class);
        target._caregiverPhone = ViewFinder.findRequiredViewAs(source, R.id.caregiverPhone, "field '_caregiverPhone'", TextView.class);

        target._changesReport_unresponsive_group = ViewFinder.findRequiredViewAs(source, R.id.unresponsiveItems, "field '_changesReport_unresponsive_group'", ViewGroup.class);
        target._changesReport_unresponsive_list = ViewFinder.findRequiredViewAs(source, R.id.unresponsiveList, "field '_changesReport_unresponsive_list'", RecyclerView.class);
        target._changesReport_updated_group = ViewFinder.findRequiredViewAs(source, R.id.updatedItems, "field '_changesReport_updated_group'", ViewGroup.class);
        target._changesReport_updated_infoLabel = ViewFinder.findRequiredViewAs(source, R.id.updatedInfoLabel, "field '_changesReport_updated_infoLabel'", TextView.class);
        target._changesReport_updated_list = ViewFinder.findRequiredViewAs(source, R.id.updatedList, "field '_changesReport_updated_list'", RecyclerView.class);
        target._changesReport_modified_group = ViewFinder.findRequiredViewAs(source, R.id.modifiedItems, "field '_changesReport_modified_group'", ViewGroup.class);
        target._changesReport_modified_list = ViewFinder.findRequiredViewAs(source, R.id.modifiedList, "field '_changesReport_modified_list'", RecyclerView.class);
        target._changesReport_removed_group = ViewFinder.findRequiredViewAs(source, R.id.removedItems, "field '_changesReport_removed_group'", ViewGroup.class);
        target._changesReport_removed_infoLabel = ViewFinder.findRequiredViewAs(source, R.id.removedInfoLabel, "field '_changesReport_removed_infoLabel'", TextView.class);
        target._changesReport_removed_list = ViewFinder.findRequiredViewAs(source, R.id.removedList, "field '_changesReport_removed_list'", RecyclerView.class);
        target._changesReport_added_group = ViewFinder.findRequiredViewAs(source, R.id.addedItems, "field '_changesReport_added_group'", ViewGroup.class);
        target._changesReport_added_statusLabel = ViewFinder.findRequiredViewAs(source, R.id.addedInfoLabel, "field '_changesReport_added_statusLabel'", TextView.class);
        target._changesReport_added_list = ViewFinder.findRequiredViewAs(source, R.id.addedList, "field '_changesReport_added_list'", RecyclerView.class);

        target._tipSendInvitation = ViewFinder.findRequiredViewAs(source, R.id.tipSendInvitation, "field '_tipSendInvitation'", TextView.class);
        // The button is looked up as a plain View first because the same view also receives the
        // click listener, and then cast for the field.
        view = ViewFinder.findRequiredView(source, R.id.btnSendInvitation, "field '_btnSendInvitation' and method 'onSendInvitation'");
        target._btnSendInvitation = ViewFinder.castView(view, R.id.btnSendInvitation, "field '_btnSendInvitation'", Button.class);
        sendInvitationView = view;
        // DebouncedClickListener sits between the tap and the handler, so the handler is called
        // from doClick and not from onClick directly.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendInvitation();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.btnFinish, "field '_btnFinish' and method 'onFinish'");
        target._btnFinish = ViewFinder.castView(view, R.id.btnFinish, "field '_btnFinish'", Button.class);
        finishView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFinish();
            }
        });

        // Unlike the other views, this one is looked up with findViewById, which returns null when
        // the layout lacks the id; the field can then be null and no listener is attached.
        view = source.findViewById(R.id.btnAddNewContact);
        target._btnAddNewContact = ViewFinder.castView(view, R.id.btnAddNewContact, "field '_btnAddNewContact'", Button.class);
        if (view != null) {
            addNewContactView = view;
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onAddNewContact();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsChangesReport target = this.target;
        // Clearing target first makes any second unbind throw this exception before touching
        // fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._summaryContainer = null;
        target._contactDetails = null;
        target._caregiverPhoto = null;
        target._caregiverName = null;
        target._caregiverPhone = null;
        target._changesReport_unresponsive_group = null;
        target._changesReport_unresponsive_list = null;
        target._changesReport_updated_group = null;
        target._changesReport_updated_infoLabel = null;
        target._changesReport_updated_list = null;
        target._changesReport_modified_group = null;
        target._changesReport_modified_list = null;
        target._changesReport_removed_group = null;
        target._changesReport_removed_infoLabel = null;
        target._changesReport_removed_list = null;
        target._changesReport_added_group = null;
        target._changesReport_added_statusLabel = null;
        target._changesReport_added_list = null;
        target._tipSendInvitation = null;
        target._btnSendInvitation = null;
        target._btnFinish = null;
        target._btnAddNewContact = null;

        // The send and finish views are dereferenced without a check because the constructor
        // always assigns them; the optional view needs the null check.
        sendInvitationView.setOnClickListener(null);
        sendInvitationView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        if (addNewContactView != null){
            addNewContactView.setOnClickListener(null);
        }
        addNewContactView = null;
    }
}

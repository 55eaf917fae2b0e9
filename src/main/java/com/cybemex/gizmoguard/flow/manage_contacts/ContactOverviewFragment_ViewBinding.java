/*
 * Connects a ContactOverviewFragment's view fields to views found inside a source view, and routes
 * clicks on the pick button and the contact photo to the fragment's handlers. The constructor
 * fills the fields and keeps the two clickable views. unbind later clears the fields and detaches
 * those listeners, and it can succeed only once per binding.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ContactOverviewFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which then treats null as the sign that bindings were already
     * cleared.
     */
    public ContactOverviewFragment target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views to detach their
     * listeners.
     */
    public View pickView;
    public View photoView;

    @UiThread
    public ContactOverviewFragment_ViewBinding(final ContactOverviewFragment target, View source) {
        this.target = target;

        // Unlike every other lookup here, the title lookup is optional rather than required.
        target._contact_title = ViewFinder.findOptionalViewAsType(source, R.id.genericTitle, "field '_contact_title'", TextView.class);
        target._contact_howTo = ViewFinder.findRequiredViewAsType(source, R.id.informationLabel, "field '_contact_howTo'", TextView.class);
        // A single lookup serves both the _pick field and the click listener, so the description
        // names both.
        View view = ViewFinder.findRequiredView(source, R.id.pick, "field '_pick' and method 'onPickContact'");
        target._pick = ViewFinder.castView(view, R.id.pick, "field '_pick'", Button.class);
        pickView = view;
        // The anonymous listener captures the final target parameter, not this.target, so it keeps
        // calling the fragment even after unbind clears the field.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickContact();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.contactPhoto, "field '_contactPhoto' and method 'onClick_changeImage'");
        target._contactPhoto = ViewFinder.castView(view, R.id.contactPhoto, "field '_contactPhoto'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_changeImage();
            }
        });
        target._phone_number = ViewFinder.findRequiredViewAsType(source, R.id.phone_number, "field '_phone_number'", EnhancedInputPhoneNumber.class);
        target._layoutRelationship = ViewFinder.findRequiredViewAsType(source, R.id.layoutRelationship, "field '_layoutRelationship'", ViewGroup.class);
        target._contact_relationship = ViewFinder.findRequiredViewAsType(source, R.id.sc_relationship, "field '_contact_relationship'", CustomSpinner.class);
        target._contact_name = ViewFinder.findRequiredViewAsType(source, R.id.contact_name, "field '_contact_name'", EnhancedInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactOverviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a second unbind call fails at the check above.
        this.target = null;

        target._contact_title = null;
        target._contact_howTo = null;
        target._pick = null;
        target._contactPhoto = null;
        target._phone_number = null;
        target._layoutRelationship = null;
        target._contact_relationship = null;
        target._contact_name = null;

        // Removing the listeners stops these views from holding the anonymous listeners, and
        // through them the fragment.
        pickView.setOnClickListener(null);
        pickView = null;
        photoView.setOnClickListener(null);
        photoView = null;
    }
}

/*
 * Connects ContactsTabFragment's container field to the required R.id.manage_contacts FrameLayout,
 * and clears it again in unbind. unbind nulls the stored target before clearing the field, so a
 * second call throws IllegalStateException instead of running again.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class ContactsTabFragment_ViewBinding implements Unbinder {
    public ContactsTabFragment target;

    @UiThread
    public ContactsTabFragment_ViewBinding(ContactsTabFragment target, View source) {
        this.target = target;

        target._contactsContainer = ViewFinder.findRequiredView(source, R.id.manage_contacts, "field '_contactsContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._contactsContainer = null;
    }
}

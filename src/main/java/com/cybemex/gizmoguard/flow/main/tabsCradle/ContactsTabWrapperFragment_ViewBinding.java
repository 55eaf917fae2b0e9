/*
 * Binds the wrapper's container field to the required R.id.fragment_wrapper_container FrameLayout,
 * and undoes it in unbind. unbind nulls the stored target before clearing the field, so calling it
 * a second time throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class ContactsTabWrapperFragment_ViewBinding implements Unbinder {
    public ContactsTabWrapperFragment target;

    @UiThread
    public ContactsTabWrapperFragment_ViewBinding(ContactsTabWrapperFragment target, View source) {
        this.target = target;

        target.container = ViewFinder.findRequiredView(source, R.id.fragment_wrapper_container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsTabWrapperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}

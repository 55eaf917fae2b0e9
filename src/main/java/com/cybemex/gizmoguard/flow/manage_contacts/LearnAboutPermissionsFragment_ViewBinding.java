/*
 * Binds LearnAboutPermissionsFragment's permission selector, permissions list, logo image and
 * about view from the inflated layout, and nulls those four fields again in unbind. The about view
 * is stored as a plain View with no cast. A second unbind throws IllegalStateException, because
 * target is cleared on the first one.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CustomSpinner;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class LearnAboutPermissionsFragment_ViewBinding implements Unbinder {
    public LearnAboutPermissionsFragment target;

    @UiThread
    public LearnAboutPermissionsFragment_ViewBinding(LearnAboutPermissionsFragment target, View source) {
        this.target = target;

        target._permissionSelector = ViewFinder.findRequiredViewAs(source, R.id.sc_permissionLevel, "field '_permissionSelector'", CustomSpinner.class);
        target._permissionsList = ViewFinder.findRequiredViewAs(source, R.id.recyclerView, "field '_permissionsList'", RecyclerView.class);
        target._logoDesc = ViewFinder.findRequiredViewAs(source, R.id.logoDesc, "field '_logoDesc'", ImageView.class);
        target._aboutDesc = ViewFinder.findRequiredView(source, R.id.moreAbout, "field '_aboutDesc'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnAboutPermissionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._permissionSelector = null;
        target._permissionsList = null;
        target._logoDesc = null;
        target._aboutDesc = null;
    }
}

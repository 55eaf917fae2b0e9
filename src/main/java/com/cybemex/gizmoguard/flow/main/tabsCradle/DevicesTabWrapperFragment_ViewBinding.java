/*
 * Binds mContainer to the required R.id.fragment_wrapper_container FrameLayout and clears it in
 * unbind. unbind nulls the target first, so a repeated call throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DevicesTabWrapperFragment_ViewBinding implements Unbinder {
    public DevicesTabWrapperFragment target;

    @UiThread
    public DevicesTabWrapperFragment_ViewBinding(DevicesTabWrapperFragment target, View source) {
        this.target = target;

        target.mContainer = ViewFinder.findRequiredView(source, R.id.fragment_wrapper_container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesTabWrapperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }
}

/*
 * Binds the timeout list and save button of SetTimeOutPinActivity and clears both on unbind. The
 * constructor finds each view by id, with a field description and the expected class.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class SetTimeOutPinActivity_ViewBinding implements Unbinder {
    public SetTimeOutPinActivity target;

    @UiThread
    public SetTimeOutPinActivity_ViewBinding(SetTimeOutPinActivity source, View view) {
        this.target = source;

        // The view behind rvPinTimeOut must be a RecyclerView or a subclass of it.
        source.rvPinTimeOut = ViewFinder.findRequiredViewAsType(view, R.id.rvPinTimeOut, "field 'rvPinTimeOut'", RecyclerView.class);
        source.btnSave = ViewFinder.findRequiredViewAsType(view, R.id.btnSave, "field 'btnSave'", Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SetTimeOutPinActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPinTimeOut = null;
        target.btnSave = null;

    }
}

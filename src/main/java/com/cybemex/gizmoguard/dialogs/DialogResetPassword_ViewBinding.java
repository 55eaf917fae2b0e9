/*
 * Fills DialogResetPassword's three view fields by looking up their ids in the inflated layout,
 * and sets them back to null when unbind is called.
 */
package com.cybemex.gizmoguard.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DialogResetPassword_ViewBinding implements Unbinder {
    public DialogResetPassword target;

    @UiThread
    public DialogResetPassword_ViewBinding(DialogResetPassword target, View source) {
        this.target = target;

        target._password = ViewFinder.findRequiredView(source, R.id.password, "field '_password'", EnhancedInputPassword.class);
        target._confirmPassword = ViewFinder.findRequiredView(source, R.id.confirmPassword, "field '_confirmPassword'", EnhancedInputPassword.class);
        target._btnConfirm = ViewFinder.findRequiredView(source, R.id.btnChangePassword, "field '_btnConfirm'", EnhancedButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogResetPassword target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to the inflated views.
        target._password = null;
        target._confirmPassword = null;
        target._btnConfirm = null;
    }
}

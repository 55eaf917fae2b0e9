/*
 * Binds the views of DialogRequestCodePin and clears them on unbind. It uses the same digit,
 * title, info and next ids as DialogCreateCodePin_ViewBinding. In place of a send button it binds
 * an error text from tvSecurityCodeCheckError.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DialogRequestCodePin_ViewBinding implements Unbinder {
    /**
     * The first unbind clears it, which makes any later call throw.
     */
    public DialogRequestCodePin target;

    @UiThread
    public DialogRequestCodePin_ViewBinding(DialogRequestCodePin source, View view) {
        this.target = source;

        // The four digit inputs map in order from secuPin1 to secuPin4.
        source.digit1 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin1, "field 'digit1'", EditText.class);
        source.digit2 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin2, "field 'digit2'", EditText.class);
        source.digit3 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin3, "field 'digit3'", EditText.class);
        source.digit4 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin4, "field 'digit4'", EditText.class);
        // The only field here with no counterpart in DialogCreateCodePin_ViewBinding.
        source.tvError = ViewFinder.findRequiredViewAsType(view, R.id.tvSecurityCodeCheckError, "field 'tvError'", TextView.class);
        source.createPinTv = ViewFinder.findRequiredViewAsType(view, R.id.tv_create_pin, "field 'createPinTv'", TextView.class);
        source.pinInfoTv = ViewFinder.findRequiredViewAsType(view, R.id.tvSecurityCodeInfo, "field 'pinInfoTv'", TextView.class);
        source.btnSecurityPinNext = ViewFinder.findRequiredViewAsType(view, R.id.btnSecurityPinNext, "field 'btnSecurityPinNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRequestCodePin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the dialog with no view references after unbind.
        target.digit1 = null;
        target.digit2 = null;
        target.digit3 = null;
        target.digit4 = null;
        target.tvError = null;
        target.createPinTv = null;
        target.pinInfoTv = null;
        target.btnSecurityPinNext = null;
    }
}

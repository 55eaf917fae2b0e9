/*
 * Binds the view fields of DialogCreateCodePin and clears them on unbind: four digit inputs, a
 * send button, two texts and a next control. The constructor takes the dialog and a root view. It
 * finds each view by id, with a description of the field and its expected class, and stores it on
 * the dialog.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DialogCreateCodePin_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the dialog; the first unbind sets it to null.
     */
    public DialogCreateCodePin target;

    @UiThread
    public DialogCreateCodePin_ViewBinding(DialogCreateCodePin source, View view) {
        this.target = source;

        // secuPin1 to secuPin4 fill digit1 to digit4 in order.
        source.digit1 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin1, "field 'digit1'", EditText.class);
        source.digit2 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin2, "field 'digit2'", EditText.class);
        source.digit3 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin3, "field 'digit3'", EditText.class);
        source.digit4 = ViewFinder.findRequiredViewAsType(view, R.id.secuPin4, "field 'digit4'", EditText.class);
        source.btnSend = ViewFinder.findRequiredViewAsType(view, R.id.btnSecurityPinTimerSend, "field 'btnSend'", Button.class);
        source.createPinTv = ViewFinder.findRequiredViewAsType(view, R.id.tv_create_pin, "field 'createPinTv'", TextView.class);
        source.pinInfoTv = ViewFinder.findRequiredViewAsType(view, R.id.tvSecurityCodeInfo, "field 'pinInfoTv'", TextView.class);
        // btnSecurityPinNext is bound as a TextView, so a view of that class or any subclass
        // passes.
        source.btnSecurityPinNext = ViewFinder.findRequiredViewAsType(view, R.id.btnSecurityPinNext, "field 'btnSecurityPinNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogCreateCodePin target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.digit1 = null;
        target.digit2 = null;
        target.digit3 = null;
        target.digit4 = null;
        target.btnSend = null;
        target.createPinTv = null;
        target.pinInfoTv = null;
        target.btnSecurityPinNext = null;
    }
}

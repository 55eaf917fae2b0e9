/*
 * Fills and clears the three view fields of DialogTimerCodePinAdapter.ViewHolder. The holder's
 * constructor calls ButterKnife.bind(this, view), and ButterKnife finds this class by the holder's
 * binary name, which uses the $ separator.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DialogTimerCodePinAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DialogTimerCodePinAdapter.ViewHolder target;

    @UiThread
    public DialogTimerCodePinAdapter$ViewHolder_ViewBinding(DialogTimerCodePinAdapter.ViewHolder source, View view) {
        this.target = source;

        source.rbTimerCodePin = ViewFinder.findRequiredViewAsType(view, R.id.rbTimerCodePin, "field 'rbTimerCodePin'", RadioButton.class);
        source.tvTimerCodePinLine = ViewFinder.findRequiredViewAsType(view, R.id.tvTimerCodePinLine, "field 'tvTimerCodePinLine'", TextView.class);
        // The row container stays a plain View, so it is found without a type cast; the adapter
        // sets its tag and click listener.
        source.rlTimerCodePinLine = ViewFinder.findRequiredView(view, R.id.rlTimerCodePinLine, "field 'rlTimerCodePinLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogTimerCodePinAdapter.ViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbTimerCodePin = null;
        target.tvTimerCodePinLine = null;
        target.rlTimerCodePinLine = null;
    }
}

/*
 * Binds the incoming and outgoing call count labels of a CallLogView by view id, assigning them
 * straight to its fields in the constructor. unbind clears both fields and the held target, and
 * throws IllegalStateException if it is called again after that.
 */
package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class CallLogView_ViewBinding implements Unbinder {
  public CallLogView target;

  @UiThread
  public CallLogView_ViewBinding(CallLogView target, View source) {
    this.target = target;

    target.incomingCallTv = ViewFinder.find(source, R.id.incomingCallCountTv, "field 'incomingCallTv'", TextView.class);
    target.outgoingCallTv = ViewFinder.find(source, R.id.outgoingCallCountTv, "field 'outgoingCallTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallLogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomingCallTv = null;
    target.outgoingCallTv = null;
  }
}

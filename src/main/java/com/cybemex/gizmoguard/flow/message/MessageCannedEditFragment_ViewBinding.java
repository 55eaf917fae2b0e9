/*
 * Binds the header bar found by id in the source view onto a MessageCannedEditFragment, and sets
 * that field back to null on unbind. The constructor is meant for the UI thread.
 */
package com.cybemex.gizmoguard.flow.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class MessageCannedEditFragment_ViewBinding implements Unbinder {
  public MessageCannedEditFragment target;

  @UiThread
  public MessageCannedEditFragment_ViewBinding(MessageCannedEditFragment target, View source) {
    this.target = target;

    target.mActionBarFragment = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field 'mActionBarFragment'", HeaderActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCannedEditFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarFragment = null;
  }
}

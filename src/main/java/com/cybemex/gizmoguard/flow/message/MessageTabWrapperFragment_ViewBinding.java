/*
 * Fills the wrapper fragment's container field with the FrameLayout found by id in the source
 * view, and sets it back to null on unbind. The constructor is meant for the UI thread. Unbind
 * throws if it is called a second time, because it clears target first.
 */
package com.cybemex.gizmoguard.flow.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class MessageTabWrapperFragment_ViewBinding implements Unbinder {
  public MessageTabWrapperFragment target;

  @UiThread
  public MessageTabWrapperFragment_ViewBinding(MessageTabWrapperFragment target, View source) {
    this.target = target;

    target.container = ViewFinder.findRequiredViewAsType(source, R.id.fragment_wrapper_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTabWrapperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}

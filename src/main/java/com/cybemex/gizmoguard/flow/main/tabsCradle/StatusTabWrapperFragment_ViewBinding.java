/*
 * Finds the status wrapper's container layout in the given view and stores it in the fragment;
 * unbind clears that field. A second unbind throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class StatusTabWrapperFragment_ViewBinding implements Unbinder {
  public StatusTabWrapperFragment boundStatusTabWrapper;

  @UiThread
  public StatusTabWrapperFragment_ViewBinding(StatusTabWrapperFragment target, View source) {
    this.boundStatusTabWrapper = target;

    target._container = ViewFinder.findRequiredViewAsType(source, R.id.fragment_wrapper_container, "field '_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusTabWrapperFragment target = this.boundStatusTabWrapper;
    // A null binding target means the bindings are already cleared, so this fails before touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundStatusTabWrapper = null;

    target._container = null;
  }
}

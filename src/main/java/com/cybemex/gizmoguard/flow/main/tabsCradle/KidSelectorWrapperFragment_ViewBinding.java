/*
 * Finds the wrapper's container layout in the given view and stores it in the fragment; unbind
 * clears that field. A second unbind throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidSelectorWrapperFragment_ViewBinding implements Unbinder {
  public KidSelectorWrapperFragment boundKidSelectorWrapper;

  @UiThread
  public KidSelectorWrapperFragment_ViewBinding(KidSelectorWrapperFragment target, View source) {
    this.boundKidSelectorWrapper = target;

    target.mContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_wrapper_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidSelectorWrapperFragment target = this.boundKidSelectorWrapper;
    // A null binding target means unbind already ran, so this call fails with an exception rather
    // than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundKidSelectorWrapper = null;

    target.mContainer = null;
  }
}

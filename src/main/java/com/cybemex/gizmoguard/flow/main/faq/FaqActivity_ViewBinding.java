/*
 * Binds FaqActivity's wvFaq field to the WebView with id wvFaq found in source, and clears it on
 * unbind. A second unbind throws IllegalStateException because the first call nulls target.
 */
package com.cybemex.gizmoguard.flow.main.faq;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class FaqActivity_ViewBinding implements Unbinder {
  public FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    target.wvFaq = ViewFinder.findRequiredViewAsType(source, R.id.wvFaq, "field 'wvFaq'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvFaq = null;
  }
}

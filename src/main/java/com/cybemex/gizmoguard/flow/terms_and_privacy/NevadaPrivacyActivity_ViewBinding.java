/*
 * Connects the next view of a NevadaPrivacyActivity to its onContinue method through a click
 * listener. unbind removes the listener and, being allowed only once, throws on a second call.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class NevadaPrivacyActivity_ViewBinding implements Unbinder {
  public NevadaPrivacyActivity target;

  /**
   * Held so unbind can detach its listener.
   */
  public View nextButton;

  @UiThread
  public NevadaPrivacyActivity_ViewBinding(final NevadaPrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.next, "method 'onContinue'");
    nextButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the reference it holds to the activity.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}

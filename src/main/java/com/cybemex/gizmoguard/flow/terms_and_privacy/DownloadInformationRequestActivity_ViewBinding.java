/*
 * Connects the submit view of a DownloadInformationRequestActivity to its onQueryInfo method
 * through a click listener. unbind removes that listener again and may run only once.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DownloadInformationRequestActivity_ViewBinding implements Unbinder {
  public DownloadInformationRequestActivity target;

  /**
   * Held so unbind can detach its listener.
   */
  public View submitButton;

  @UiThread
  public DownloadInformationRequestActivity_ViewBinding(final DownloadInformationRequestActivity target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.submit, "method 'onQueryInfo'");
    submitButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Here the field itself is nulled, so a second unbind fails the check above.
    target = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}

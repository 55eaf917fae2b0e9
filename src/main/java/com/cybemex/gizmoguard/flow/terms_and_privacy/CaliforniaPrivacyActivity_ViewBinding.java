/*
 * Wires a CaliforniaPrivacyActivity to its layout. The constructor stores the progress bar and the
 * download area in the activity's fields and attaches click listeners to three views, which call
 * onDownloadCCPA, onQueryPersonalInformation and onDeleteYourAccount. unbind clears the fields,
 * removes the listeners and may run only once.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class CaliforniaPrivacyActivity_ViewBinding implements Unbinder {
  public CaliforniaPrivacyActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  public View downloadCcpaButton;

  public View queryInformationButton;

  public View deleteAccountButton;

  @UiThread
  public CaliforniaPrivacyActivity_ViewBinding(final CaliforniaPrivacyActivity target, View source) {
    this.target = target;

    target._checkProgressbar = ViewFinder.findRequiredViewAsType(source, R.id.pb_check_download, "field '_checkProgressbar'", ProgressBar.class);
    target._downloadAvailable = ViewFinder.findRequiredViewAsType(source, R.id.ll_download_ready, "field '_downloadAvailable'", LinearLayout.class);
    // One local view variable is reused for each lookup in turn.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnDownloadCCPA, "method 'onDownloadCCPA'");
    downloadCcpaButton = view;
    // Taps arrive in doClick, which forwards to the activity's download handler.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadCCPA();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.menu_2_layout, "method 'onQueryPersonalInformation'");
    queryInformationButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryPersonalInformation();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.menu_3_layout, "method 'onDeleteYourAccount'");
    deleteAccountButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteYourAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaliforniaPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails the check above.
    this.target = null;

    target._checkProgressbar = null;
    target._downloadAvailable = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    downloadCcpaButton.setOnClickListener(null);
    downloadCcpaButton = null;
    queryInformationButton.setOnClickListener(null);
    queryInformationButton = null;
    deleteAccountButton.setOnClickListener(null);
    deleteAccountButton = null;
  }
}

/*
 * Wires a TermsPrivacyActivity to its layout. The constructor stores the header bar and the
 * top-level menu in the activity's fields, then attaches click listeners to three entries that
 * call onMenuTermsAndConditions, onMenuPrivacyPolicy and onMenuStatePrivacyRights. unbind clears
 * all of it and may run only once.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class TermsPrivacyActivity_ViewBinding implements Unbinder {
  public TermsPrivacyActivity target;

  /**
   * The three clickable entries are kept so unbind can detach their listeners.
   */
  public View termsAndConditionsButton;

  public View privacyPolicyButton;

  public View privacyRightsButton;

  @UiThread
  public TermsPrivacyActivity_ViewBinding(final TermsPrivacyActivity target, View source) {
    this.target = target;

    target._headerBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerBar'", HeaderActionBar.class);
    target._menuEntriesLevel0 = ViewFinder.findRequiredViewAsType(source, R.id.tnp_level0, "field '_menuEntriesLevel0'", LinearLayout.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.menu_1_layout, "method 'onMenuTermsAndConditions'");
    termsAndConditionsButton = view;
    // Each listener is an anonymous class that captures the target parameter, which is why that
    // parameter is declared final.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTermsAndConditions();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tnp_PrivacyPolicy, "method 'onMenuPrivacyPolicy'");
    privacyPolicyButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPrivacyPolicy();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tnp_PrivacyRights, "method 'onMenuStatePrivacyRights'");
    privacyRightsButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuStatePrivacyRights();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call fails the check above rather than clearing twice.
    this.target = null;

    target._headerBar = null;
    target._menuEntriesLevel0 = null;

    // Each listener is removed before its field is cleared, since the field is the only handle
    // this binding keeps on the view.
    termsAndConditionsButton.setOnClickListener(null);
    termsAndConditionsButton = null;
    privacyPolicyButton.setOnClickListener(null);
    privacyPolicyButton = null;
    privacyRightsButton.setOnClickListener(null);
    privacyRightsButton = null;
  }
}

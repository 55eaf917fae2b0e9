/*
 * Wires a PrivacyPolicyActivity to its layout. The constructor stores the header bar, the
 * second-level menu and the product-policy title in the activity's fields, then makes two menu
 * views call onMenuProductPrivacyPolicy and onMenuFullPrivacyPolicy when tapped. unbind clears
 * those fields and listeners and may run only once.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  public PrivacyPolicyActivity target;

  /**
   * Both menu views are kept so unbind can detach their listeners.
   */
  public View productPrivacyPolicyButton;

  public View fullPrivacyPolicyButton;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    // The field lookups come before the listeners, so all three fields are set by the time any tap
    // can reach the activity.
    target._headerBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerBar'", HeaderActionBar.class);
    target._menuEntriesLevel02 = ViewFinder.findRequiredViewAsType(source, R.id.tnp_level2, "field '_menuEntriesLevel02'", LinearLayout.class);
    target._privacyPolicyTitle = ViewFinder.findRequiredViewAsType(source, R.id.tnp_privacy_policy_title, "field '_privacyPolicyTitle'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tnp_privacy_policy, "method 'onMenuProductPrivacyPolicy'");
    productPrivacyPolicyButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuProductPrivacyPolicy();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tnp_full_privacy_policy, "method 'onMenuFullPrivacyPolicy'");
    fullPrivacyPolicyButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFullPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeat call fails the check above.
    this.target = null;

    target._headerBar = null;
    target._menuEntriesLevel02 = null;
    target._privacyPolicyTitle = null;

    // Detaching the listeners drops the references they hold to the activity.
    productPrivacyPolicyButton.setOnClickListener(null);
    productPrivacyPolicyButton = null;
    fullPrivacyPolicyButton.setOnClickListener(null);
    fullPrivacyPolicyButton = null;
  }
}

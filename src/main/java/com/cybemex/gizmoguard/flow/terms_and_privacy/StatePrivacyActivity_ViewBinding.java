/*
 * Wires a StatePrivacyActivity to its layout. The constructor stores the header bar and the
 * third-level menu in the activity's fields and attaches click listeners to the California and
 * Nevada entries. unbind clears the fields and listeners and throws if called twice.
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

public class StatePrivacyActivity_ViewBinding implements Unbinder {
  public StatePrivacyActivity target;

  public View californiaPrivacyButton;

  public View nevadaPrivacyButton;

  @UiThread
  public StatePrivacyActivity_ViewBinding(final StatePrivacyActivity target, View source) {
    this.target = target;

    target._headerBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerBar'", HeaderActionBar.class);
    target._menuEntriesLevel03 = ViewFinder.findRequiredViewAsType(source, R.id.tnp_level3, "field '_menuEntriesLevel03'", LinearLayout.class);
    View view;
    // A tap on the California entry calls the activity's onMenuProductPrivacyPolicy.
    view = ViewFinder.findRequiredView(source, R.id.tnp_california, "method 'onMenuProductPrivacyPolicy'");
    californiaPrivacyButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuProductPrivacyPolicy();
      }
    });
    // A tap on the Nevada entry calls onMenuFullPrivacyPolicy.
    view = ViewFinder.findRequiredView(source, R.id.tnp_nevada, "method 'onMenuFullPrivacyPolicy'");
    nevadaPrivacyButton = view;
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
    StatePrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    this.target = null;

    target._headerBar = null;
    target._menuEntriesLevel03 = null;

    // Removing the listeners drops their references to the activity.
    californiaPrivacyButton.setOnClickListener(null);
    californiaPrivacyButton = null;
    nevadaPrivacyButton.setOnClickListener(null);
    nevadaPrivacyButton = null;
  }
}

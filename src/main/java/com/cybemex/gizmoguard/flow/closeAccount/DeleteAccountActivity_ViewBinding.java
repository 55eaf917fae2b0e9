/*
 * Wires the close-account screen's cancel and delete buttons to the activity. The constructor
 * finds both views in source and forwards each click, through a DebouncedClickListener, to the
 * matching handler on target. unbind reverses this, and a second unbind throws.
 */
package com.cybemex.gizmoguard.flow.closeAccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  public DeleteAccountActivity target;

  public View viewCancelDeleteProfile;

  public View viewDeleteProfile;

  @UiThread
  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    // The result is used without a null check, unlike the optional lookups done with plain
    // findViewById elsewhere.
    view = ViewFinder.findRequiredView(source, R.id.cancel_delete_profile, "method 'onCancelDeletion'");
    viewCancelDeleteProfile = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelDeletion(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.delete_profile, "method 'onDeleteYourAccount'");
    viewDeleteProfile = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteYourAccount(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag: null means the binding was already released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target parameter, so the views no longer keep it reachable.
    viewCancelDeleteProfile.setOnClickListener(null);
    viewCancelDeleteProfile = null;
    viewDeleteProfile.setOnClickListener(null);
    viewDeleteProfile = null;
  }
}

/*
 * Attaches click handlers to the lift-off screen's three optional buttons (add new wearer, view
 * invitations and ignore), each forwarded to its LiftOff method, and sets no fields on LiftOff.
 * Any of the three ids may be missing from the inflated layout. A missing view leaves its field
 * null, and unbind detaches only the views that were found.
 */
package com.cybemex.gizmoguard.flow.liftoff;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;

public class LiftOff_ViewBinding implements Unbinder {
  public LiftOff target;

  public View viewAddNewWearer;

  public View viewViewInvitations;

  public View viewBtnIgnore;

  @UiThread
  public LiftOff_ViewBinding(final LiftOff target, View source) {
    this.target = target;

    View view;
    // findViewById returns null when the id is absent, so this branch skips both the field and the
    // listener; e.g. a layout holding only btnIgnore leaves the first two fields null.
    view = source.findViewById(R.id.addNewWearer);
    if (view != null) {
      viewAddNewWearer = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          target.onAddNewWearer(v);
        }
      });
    }
    view = source.findViewById(R.id.viewInvitations);
    if (view != null) {
      viewViewInvitations = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          target.onBtnViewInvitations(v);
        }
      });
    }
    view = source.findViewById(R.id.btnIgnore);
    if (view != null) {
      viewBtnIgnore = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          target.onBtnIgnore(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks the binding as released, so a repeat call throws IllegalStateException
    // before touching any view.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (viewAddNewWearer != null) {
      viewAddNewWearer.setOnClickListener(null);
      viewAddNewWearer = null;
    }
    if (viewViewInvitations != null) {
      viewViewInvitations.setOnClickListener(null);
      viewViewInvitations = null;
    }
    if (viewBtnIgnore != null) {
      viewBtnIgnore.setOnClickListener(null);
      viewBtnIgnore = null;
    }
  }
}

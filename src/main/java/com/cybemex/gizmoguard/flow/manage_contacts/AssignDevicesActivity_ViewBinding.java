/*
 * Binds an AssignDevicesActivity to its layout: the Save button, the device RecyclerView and the
 * info TextView go into the activity's fields, and Save clicks reach onSaveTheChanges through a
 * DebouncedClickListener. unbind clears those fields, detaches the click listener and throws if it
 * is called a second time.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AssignDevicesActivity_ViewBinding implements Unbinder {
  public AssignDevicesActivity target;

  public View btnSaveView;

  @UiThread
  public AssignDevicesActivity_ViewBinding(final AssignDevicesActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field '_btnSave' and method 'onSaveTheChanges'");
    target._btnSave = ViewFinder.castView(view, R.id.btnSave, "field '_btnSave'", Button.class);
    // Kept here so unbind can remove the listener after the activity's _btnSave has been set to
    // null.
    btnSaveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveTheChanges();
      }
    });
    target._recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.devicesLayer, "field '_recyclerView'", RecyclerView.class);
    target._tvinfo = ViewFinder.findRequiredViewAsType(source, R.id.info, "field '_tvinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._btnSave = null;
    target._recyclerView = null;
    target._tvinfo = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

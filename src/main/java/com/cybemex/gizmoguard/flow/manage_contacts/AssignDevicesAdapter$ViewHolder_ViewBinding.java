/*
 * Binds the single status TextView of an AssignDevicesAdapter row to the holder's _status field;
 * unbind nulls it and throws if the binding was already cleared. The holder's other views are
 * found with findViewById in its own constructor, not here.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class AssignDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AssignDevicesAdapter.ViewHolder target;

  @UiThread
  public AssignDevicesAdapter$ViewHolder_ViewBinding(AssignDevicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target._status = ViewFinder.findRequiredViewAsType(source, R.id.status, "field '_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignDevicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._status = null;
  }
}

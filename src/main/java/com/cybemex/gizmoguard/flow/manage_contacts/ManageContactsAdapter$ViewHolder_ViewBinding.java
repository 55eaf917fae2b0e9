/*
 * Puts the edit actuator of one contact row into its holder's field and clears that field again on
 * unbind. It pairs with the @BindView field in ManageContactsAdapter.ViewHolder.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

public class ManageContactsAdapter$ViewHolder_ViewBinding implements Unbinder
{
  public ManageContactsAdapter.ViewHolder holder;

  @UiThread
  public ManageContactsAdapter$ViewHolder_ViewBinding(ManageContactsAdapter.ViewHolder target, View source)
  {
    this.holder = target;

    // findViewById gives null when the row's layout has no editActuator view, so the field may
    // stay null; the adapter checks it before each use.
    target._editActuator = source.findViewById(R.id.editActuator);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ManageContactsAdapter.ViewHolder target = this.holder;
    // Clearing holder before the field makes a second unbind fail at this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target._editActuator = null;
  }
}

/*
 * Binds a ContactKidDevicesFragment subclass to its layout: the empty text, device RecyclerView
 * and info text go into the fragment's fields, and clicks on the edit view call the abstract
 * onEditPermissions through a DebouncedClickListener. The edit view is held only here, not on the
 * fragment, so unbind can detach its listener. unbind clears everything and throws if run twice.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class ContactKidDevicesFragment_ViewBinding implements Unbinder {
  public ContactKidDevicesFragment target;

  public View editView;

  @UiThread
  public ContactKidDevicesFragment_ViewBinding(final ContactKidDevicesFragment target,
      View source) {
    this.target = target;

    View view;
    target._devicesEmpty = ViewFinder.findRequiredViewAsType(source, R.id.devicesEmpty, "field '_devicesEmpty'", TextView.class);
    target._devicesLayer = ViewFinder.findRequiredViewAsType(source, R.id.devicesLayer, "field '_devicesLayer'", RecyclerView.class);
    target._devicesInfo = ViewFinder.findRequiredViewAsType(source, R.id.devicesInfo, "field '_devicesInfo'", TextView.class);
    // This view is looked up only for its click method, not for any fragment field.
    view = ViewFinder.findRequiredView(source, R.id.edit, "method 'onEditPermissions'");
    editView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPermissions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactKidDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._devicesEmpty = null;
    target._devicesLayer = null;
    target._devicesInfo = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}

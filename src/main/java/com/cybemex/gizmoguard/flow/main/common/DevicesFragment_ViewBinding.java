/*
 * Binds views from an inflated layout onto a DevicesFragment's fields and wires its add and edit
 * click handlers, and unbind later undoes both. The constructor assigns the fields and keeps the
 * clickable views in its own fields, so unbind can detach their listeners after the fragment's
 * references are cleared. unbind works once per binding, because a second call finds target
 * already null and throws.
 */
package com.cybemex.gizmoguard.flow.main.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DevicesFragment_ViewBinding implements Unbinder {
  public DevicesFragment target;

  /**
   * Held here so unbind can remove the click listener even after the fragment's _btnAddDevice has
   * been nulled.
   */
  public View addDeviceView;

  public View editView;

  @UiThread
  public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
    this.target = target;

    View view;
    target._recyclerViewItems = ViewFinder.findRequiredViewAs(source, R.id.devicesLayer, "field '_recyclerViewItems'", RecyclerView.class);
    target._viewContainerEmpty = ViewFinder.findRequiredView(source, R.id.layoutNoDeviceDefined, "field '_viewContainerEmpty'");
    view = ViewFinder.findRequiredView(source, R.id.addDevice, "field '_btnAddDevice' and method 'onAddDevice'");
    target._btnAddDevice = ViewFinder.castView(view, R.id.addDevice, "field '_btnAddDevice'", Button.class);
    addDeviceView = view;
    // Clicks go through DebouncedClickListener, whose onDebouncedClick passes the clicked view on
    // to the fragment's onAddDevice.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onAddDevice(v);
      }
    });
    target._buttonsContainer = ViewFinder.findRequiredViewAs(source, R.id.buttonsContainer, "field '_buttonsContainer'", ViewGroup.class);
    target._switchNotif = ViewFinder.findViewAsType(source, R.id.switchNotif, "field '_switchNotif'", ToggleButton.class);
    // The edit button is optional in the layout.
    view = source.findViewById(R.id.edit);
    // castView is reached even when the edit view is missing, but the listener and editView are
    // set only when it exists, so editView stays null for layouts without it.
    target._btnEdit = ViewFinder.castView(view, R.id.edit, "field '_btnEdit'", ImageView.class);
    if (view != null) {
      editView = view;
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
          target.onEdit(v);
        }
      });
    }
    target._title = ViewFinder.findViewAsType(source, R.id.genericTitle, "field '_title'", TextView.class);
    // Plain findViewById, so mHeader is null when the layout has no header view.
    target.mHeader = source.findViewById(R.id.header);
    target.rlMain = ViewFinder.findViewAsType(source, R.id.llMain, "field 'rlMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of touching
    // the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field the constructor assigned is nulled, so the fragment keeps no view
    // references after unbind.
    target._recyclerViewItems = null;
    target._viewContainerEmpty = null;
    target._btnAddDevice = null;
    target._buttonsContainer = null;
    target._switchNotif = null;
    target._btnEdit = null;
    target._title = null;
    target.mHeader = null;
    target.rlMain = null;

    // The constructor always sets addDeviceView, so no null check is needed; editView is checked
    // because the edit view is optional.
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
    if (editView != null) {
      editView.setOnClickListener(null);
      editView = null;
    }
  }
}

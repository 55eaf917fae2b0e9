/*
 * Connects PermissionsOverDevicesActivity's header bar, permission and device containers,
 * expandable permissions list, device preview list, tip text and save button to views by id, all
 * through required lookups. A click on save reaches onChangesPreviewNext through the listener's
 * doClick. unbind nulls every field and detaches the save listener, and a second unbind throws.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class PermissionsOverDevicesActivity_ViewBinding implements Unbinder
{
  public PermissionsOverDevicesActivity target;

  /**
   * Held only so that unbind can detach the save listener.
   */
  public View saveView;

  @UiThread
  public PermissionsOverDevicesActivity_ViewBinding(final PermissionsOverDevicesActivity target, View source) {
    this.target = target;

    View view;
    target._headerActionBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerActionBar'", HeaderActionBar.class);
    target._permissionsContainer = ViewFinder.findRequiredViewAsType(source, R.id.permissionsContainer, "field '_permissionsContainer'", ViewGroup.class);
    target._devicesContainer = ViewFinder.findRequiredViewAsType(source, R.id.devicesContainer, "field '_devicesContainer'", ViewGroup.class);
    target._expandablePermissionsItems = ViewFinder.findRequiredViewAsType(source, R.id.expandableItems, "field '_expandablePermissionsItems'", ExpandableListView.class);
    target._previewListOfDevices = ViewFinder.findRequiredViewAsType(source, R.id.devicesLayer, "field '_previewListOfDevices'", RecyclerView.class);
    target._tipDevices = ViewFinder.findRequiredViewAsType(source, R.id.tipDevices, "field '_tipDevices'", TextView.class);
    // The string names both the field and the method bound to this view.
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field 'saveButton' and method 'onChangesPreviewNext'");
    target.saveButton = ViewFinder.castView(view, R.id.btnSave, "field 'saveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangesPreviewNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsOverDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the check above and does
    // not touch the activity again.
    this.target = null;

    target._headerActionBar = null;
    target._permissionsContainer = null;
    target._devicesContainer = null;
    target._expandablePermissionsItems = null;
    target._previewListOfDevices = null;
    target._tipDevices = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}

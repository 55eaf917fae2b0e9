/*
 * Binds a ContactKidPermissionsFragment to its layout: the empty text, permissions list, title,
 * edit view and an optional info text go into the fragment's fields. The edit, about-permissions
 * and contact-expectations views get DebouncedClickListeners that call the fragment's matching
 * methods. These three views are also kept here so unbind can detach their listeners after the
 * fragment's fields are cleared; a second unbind throws.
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

public class ContactKidPermissionsFragment_ViewBinding implements Unbinder {
  public ContactKidPermissionsFragment target;

  public View editView;

  public View aboutPermissionsView;

  public View contactExpectationsView;

  @UiThread
  public ContactKidPermissionsFragment_ViewBinding(final ContactKidPermissionsFragment target,
      View source) {
    this.target = target;

    View view;
    target._kidsPermissionsEmpty = ViewFinder.findRequiredViewAsType(source, R.id.kidsPermissionsEmpty, "field '_kidsPermissionsEmpty'", TextView.class);
    target._kidsPermissionsLayer = ViewFinder.findRequiredViewAsType(source, R.id.kidsPermissionsLayer, "field '_kidsPermissionsLayer'", RecyclerView.class);
    target._tvPermissionsTitle = ViewFinder.findRequiredViewAsType(source, R.id.permissionsTitle, "field '_tvPermissionsTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.edit, "field '_editActuator' and method 'onEditPermissions'");
    // The edit view is stored as the fragment's _editActuator, whose visibility showContact sets,
    // and is also wired to onEditPermissions.
    target._editActuator = view;
    editView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPermissions();
      }
    });
    // This lookup is optional because the layout may omit the info text; the fragment's field is
    // @Nullable and showContact null-checks it.
    target._tvPermissionsInfo = ViewFinder.findOptionalViewAsType(source, R.id.permissionsInfo, "field '_tvPermissionsInfo'", TextView.class);
    // The two help buttons are not stored on the fragment; only their click handlers are bound.
    view = ViewFinder.findRequiredView(source, R.id.btnAboutPermissions, "method 'onClickAboutPermissions'");
    aboutPermissionsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutPermissions();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnContactExpectations, "method 'onClickContactExpectations'");
    contactExpectationsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactExpectations();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactKidPermissionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._kidsPermissionsEmpty = null;
    target._kidsPermissionsLayer = null;
    target._tvPermissionsTitle = null;
    target._editActuator = null;
    target._tvPermissionsInfo = null;

    editView.setOnClickListener(null);
    editView = null;
    aboutPermissionsView.setOnClickListener(null);
    aboutPermissionsView = null;
    contactExpectationsView.setOnClickListener(null);
    contactExpectationsView = null;
  }
}

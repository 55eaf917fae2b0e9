/*
 * Wires an AddEditContactActivity to its inflated layout: the constructor finds three container
 * groups and the Next and Save buttons under source, stores them in the activity's fields, and
 * attaches click and long-click listeners. unbind reverses all of this. The two button views are
 * also kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class AddEditContactActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  public AddEditContactActivity target;

  public View btnNextView;

  public View btnSaveView;

  @UiThread
  public AddEditContactActivity_ViewBinding(final AddEditContactActivity target, View source) {
    this.target = target;

    View view;
    target._layoutContainer = ViewFinder.findRequiredViewAsType(source, R.id.layoutContainer, "field '_layoutContainer'", ViewGroup.class);
    target._layoutNextContainer = ViewFinder.findRequiredViewAsType(source, R.id.contactForm, "field '_layoutNextContainer'", ViewGroup.class);
    target._permissionsContainer = ViewFinder.findRequiredViewAsType(source, R.id.permissionsContainer, "field '_permissionsContainer'", ViewGroup.class);
    // One view lookup serves the field cast and both listeners; the description string names every
    // binding that depends on this id.
    view = ViewFinder.findRequiredView(source, R.id.btnNext, "field '_btnNext', method 'onCreateContactNext', and method 'onFillWithFakeDataForDevPurposes'");
    target._btnNext = ViewFinder.castView(view, R.id.btnNext, "field '_btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateContactNext();
      }
    });
    // Both buttons share this long-click handler. Its boolean return is passed straight back as
    // the long-click result, so the activity decides whether the event is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onFillWithFakeDataForDevPurposes(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnSave, "field '_btnSave', method 'onSaveAll', and method 'onFillWithFakeDataForDevPurposes'");
    target._btnSave = ViewFinder.castView(view, R.id.btnSave, "field '_btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveAll();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onFillWithFakeDataForDevPurposes(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditContactActivity target = this.target;
    // Because target is set to null first, a second unbind call finds null here and throws instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._layoutContainer = null;
    target._layoutNextContainer = null;
    target._permissionsContainer = null;
    target._btnNext = null;
    target._btnSave = null;

    // Listeners are removed through the retained view references, because the activity's button
    // fields were already set to null above.
    btnNextView.setOnClickListener(null);
    btnNextView.setOnLongClickListener(null);
    btnNextView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView.setOnLongClickListener(null);
    btnSaveView = null;
  }
}

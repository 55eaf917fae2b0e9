/*
 * Connects KidAboutEditFragment to its inflated layout. The constructor finds the header, remove
 * and save views, stores them in the fragment's fields, and attaches debounced click listeners
 * that call onClick_removeKid and onClick_save. unbind undoes this by clearing the fragment's
 * fields and removing both listeners, and may be called only once.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidAboutEditFragment_ViewBinding implements Unbinder {
  public KidAboutEditFragment target;

  public View viewBtnRemove;
  public View viewBtnSave;

  @UiThread
  public KidAboutEditFragment_ViewBinding(final KidAboutEditFragment target, View source) {
    this.target = target;

    View view;
    target._HeaderBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_HeaderBar'", HeaderActionBar.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onClick_removeKid'");
    target.btnRemove = ViewFinder.castView(view, R.id.btn_remove, "field 'btnRemove'", EnhancedButton.class);
    // The button views are also kept here so that unbind can remove their listeners after the
    // fragment's fields have been nulled.
    viewBtnRemove = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_removeKid();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick_save'");
    target.btnSave = ViewFinder.castView(view, R.id.btn_save, "field 'btnSave'", EnhancedButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KidAboutEditFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._HeaderBar = null;
    target.btnRemove = null;
    target.btnSave = null;

    // Removing the listeners drops the anonymous listeners that refer back to the fragment.
    viewBtnRemove.setOnClickListener(null);
    viewBtnRemove = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

/*
 * Binds KidTabletFragment's empty view, data view, progress bar and change button to its fields,
 * and sends debounced clicks on that button to onChanges with the clicked view. All wiring happens
 * in the constructor; unbind clears the fields and listener and throws if called again.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidTabletFragment_ViewBinding implements Unbinder {
  public KidTabletFragment target;

  public View btnChangeView;

  @UiThread
  public KidTabletFragment_ViewBinding(final KidTabletFragment target, View source) {
    this.target = target;

    View view;
    target._viewContainerEmpty = ViewFinder.findRequiredView(source, R.id.empty, "field '_viewContainerEmpty'");
    target._viewContainerData = ViewFinder.findRequiredView(source, R.id.graph, "field '_viewContainerData'");
    target._progressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBar, "field '_progressBar'", ProgressBar.class);
    // The button view is kept in btnChangeView as well as the field, so unbind can still remove
    // its listener.
    view = ViewFinder.findRequiredView(source, R.id.btKidFragmentWalking, "field '_btnChange' and method 'onChanges'");
    target._btnChange = ViewFinder.castView(view, R.id.btKidFragmentWalking, "field '_btnChange'", Button.class);
    btnChangeView = view;
    btnChangeView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so a subclass can tell which view was tapped.
        target.onChanges(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KidTabletFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._viewContainerEmpty = null;
    target._viewContainerData = null;
    target._progressBar = null;
    target._btnChange = null;

    // Removing the listener stops its reference from keeping the fragment reachable through the
    // button.
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}

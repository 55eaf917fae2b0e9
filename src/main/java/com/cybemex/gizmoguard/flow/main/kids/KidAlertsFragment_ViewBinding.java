/*
 * Binds KidAlertsFragment's layout views to its fields and routes clicks on the add-alert button
 * to onAddAlert through a debounced listener. The constructor does all lookups and wiring; unbind
 * undoes them and can run once only.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class KidAlertsFragment_ViewBinding implements Unbinder {
  public KidAlertsFragment target;

  public View addTimeAlertView;

  @UiThread
  public KidAlertsFragment_ViewBinding(final KidAlertsFragment target, View source) {
    this.target = target;

    View view;
    // The switch is looked up as optional, matching the fragment's null checks; the other views
    // are required lookups.
    target._switchNotif = ViewFinder.findOptionalViewAsType(source, R.id.switchNotif, "field '_switchNotif'", ToggleButton.class);
    target._viewContainerNoDevice = ViewFinder.findRequiredView(source, R.id.noDevice, "field '_viewContainerNoDevice'");
    target._alertsListView = ViewFinder.findRequiredViewAsType(source, android.R.id.list, "field '_alertsListView'", RecyclerView.class);
    target._alertsListViewEmpty = ViewFinder.findRequiredViewAsType(source, R.id.empty, "field '_alertsListViewEmpty'", TextView.class);
    // The same view fills the button field and receives the click listener; its description names
    // both uses for lookup error messages.
    view = ViewFinder.findRequiredView(source, R.id.addTimeAlert, "field '_addTimeAlert' and method 'onAddAlert'");
    target._addTimeAlert = ViewFinder.castView(view, R.id.addTimeAlert, "field '_addTimeAlert'", Button.class);
    addTimeAlertView = view;
    // Clicks go through DebouncedClickListener, whose doClick calls onAddAlert on the fragment.
    addTimeAlertView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddAlert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KidAlertsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._switchNotif = null;
    target._viewContainerNoDevice = null;
    target._alertsListView = null;
    target._alertsListViewEmpty = null;
    target._addTimeAlert = null;

    // Detaching the click listener drops the listener's reference to the fragment.
    addTimeAlertView.setOnClickListener(null);
    addTimeAlertView = null;
  }
}

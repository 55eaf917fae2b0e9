/*
 * Binds a TrackerAlertFragment: the schedule view goes into target.schedule, and the add view both
 * fills addTrackingPeriodTv and forwards its clicks to the subclass's addAlert. unbind clears
 * those fields and the listener, and throws if it runs a second time.
 */
package com.cybemex.gizmoguard.flow.main.devices.tracker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class TrackerAlertFragment_ViewBinding implements Unbinder {
  public com.cybemex.gizmoguard.flow.main.devices.tracker.TrackerAlertFragment target;

  public View addTrackingPeriodView;

  @UiThread
  public TrackerAlertFragment_ViewBinding(final com.cybemex.gizmoguard.flow.main.devices.tracker.TrackerAlertFragment target, View source) {
    this.target = target;

    target.schedule = ViewFinder.findRequiredViewAsType(source, R.id.schedule, "field 'schedule'", TrackerSchedule.class);
    // One required lookup serves both the field and the click handler. The typed lookup that
    // follows searches within this view rather than within source.
    View view = ViewFinder.findRequiredView(source, R.id.alert_schedule_add_tv, "field 'addTrackingPeriodTv' and method 'addAlert'");
    target.addTrackingPeriodTv = ViewFinder.findOptionalViewAsType(view, R.id.alert_schedule_add_tv, "field 'addTrackingPeriodTv'", TextView.class);
    this.addTrackingPeriodView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addAlert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    com.cybemex.gizmoguard.flow.main.devices.tracker.TrackerAlertFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedule = null;
    target.addTrackingPeriodTv = null;

    // This view was required in the constructor, so no null check is needed here.
    addTrackingPeriodView.setOnClickListener(null);
    addTrackingPeriodView = null;
  }
}

/*
 * Binds BatteryLevelView's progress graphic and percentage label by view id from a source view,
 * and drops them on unbind. The target stays held until unbind, which nulls both fields and then
 * the target. Calling unbind a second time throws IllegalStateException.
 */
package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class BatteryLevelView_ViewBinding implements Unbinder {
  public BatteryLevelView target;

  @UiThread
  public BatteryLevelView_ViewBinding(BatteryLevelView target, View source) {
    this.target = target;

    target.batteryProgress = ViewFinder.find(source, R.id.batteryProgress, "field 'batteryProgress'", BatteryProgress.class);
    target.batteryLevelTv = ViewFinder.find(source, R.id.batteryPercent, "field 'batteryLevelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryLevelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryProgress = null;
    target.batteryLevelTv = null;
  }
}

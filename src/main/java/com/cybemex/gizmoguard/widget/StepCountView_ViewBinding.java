/*
 * Binds StepCountView's child views for one source view. The constructor looks up each required
 * view by id in source through ViewFinder, typed as TextView or ProgressBar, and stores it in the
 * matching field of target. unbind reverses this by setting those fields to null and dropping
 * target, so it works only once.
 */
package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class StepCountView_ViewBinding implements Unbinder {
  public StepCountView target;

  @UiThread
  public StepCountView_ViewBinding(StepCountView target, View source) {
    this.target = target;

    target.stepCountTv = ViewFinder.findRequiredViewAsType(source, R.id.stepCountTv, "field 'stepCountTv'", TextView.class);
    target.stepGoalTv = ViewFinder.findRequiredViewAsType(source, R.id.stepGoalTv, "field 'stepGoalTv'", TextView.class);
    target.noStepGoalTv = ViewFinder.findRequiredViewAsType(source, R.id.noStepGoalTv, "field 'noStepGoalTv'", TextView.class);
    // The stepProgressBar id fills progressBar and stepTimeStamp fills timeStampTv; the other ids
    // match their field names.
    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.stepProgressBar, "field 'progressBar'", ProgressBar.class);
    target.timeStampTv = ViewFinder.findRequiredViewAsType(source, R.id.stepTimeStamp, "field 'timeStampTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepCountView target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepCountTv = null;
    target.stepGoalTv = null;
    target.noStepGoalTv = null;
    target.progressBar = null;
    target.timeStampTv = null;
  }
}

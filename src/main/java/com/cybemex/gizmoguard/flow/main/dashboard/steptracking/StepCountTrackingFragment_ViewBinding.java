/*
 * Binds the step-tracking fragment's views. The constructor stores each looked-up view in the
 * fragment's field and routes clicks on the edit-step-goal view to onEditStepGoalClicked. unbind
 * nulls the fields and detaches that listener. A binding is single-use: a second unbind throws
 * because target is already null.
 */
package com.cybemex.gizmoguard.flow.main.dashboard.steptracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.ChartView;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class StepCountTrackingFragment_ViewBinding implements Unbinder {
  public StepCountTrackingFragment target;

  /**
   * The same view as target.editStepGoal, kept here so unbind can still reach it after the
   * fragment's field is cleared.
   */
  public View editStepGoalView;

  @UiThread
  public StepCountTrackingFragment_ViewBinding(final StepCountTrackingFragment target,
      View source) {
    this.target = target;

    target.buttonLayout = ViewFinder.findView(source, R.id.buttonLayout, "field 'buttonLayout'",
        LinearLayout.class);
    target.chartView = ViewFinder.findView(source, R.id.stepChart, "field 'chartView'", ChartView.class);
    target.stepListRv = ViewFinder.findView(source, R.id.stepList, "field 'stepListRv'", RecyclerView.class);
    target.stepTakenTv = ViewFinder.findView(source, R.id.stepTakenTv, "field 'stepTakenTv'", TextView.class);
    target.timeFrameTv = ViewFinder.findView(source, R.id.timeFrameTv, "field 'timeFrameTv'", TextView.class);
    target.dataLayout = ViewFinder.findView(source, R.id.data_layout, "field 'dataLayout'", ViewGroup.class);
    target.nestedScrollView = ViewFinder.findView(source, R.id.scrollView, "field 'nestedScrollView'",
        NestedScrollView.class);
    target.stepGoalTv = ViewFinder.findView(source, R.id.stepGoalTv, "field 'stepGoalTv'", TextView.class);
    // One lookup serves both the editStepGoal field and the click binding, so the field and the
    // listener always refer to the same view.
    View view = ViewFinder.findOptionalView(source, R.id.editStepGoalIv, "field 'editStepGoal' and method 'onEditStepGoalClicked'");
    target.editStepGoal = view;
    editStepGoalView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditStepGoalClicked();
      }
    });
    target.mHeaderBar = ViewFinder.findView(source, R.id.headerBar, "field 'mHeaderBar'", HeaderActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepCountTrackingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.buttonLayout = null;
    target.chartView = null;
    target.stepListRv = null;
    target.stepTakenTv = null;
    target.timeFrameTv = null;
    target.dataLayout = null;
    target.nestedScrollView = null;
    target.stepGoalTv = null;
    target.editStepGoal = null;
    target.mHeaderBar = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    editStepGoalView.setOnClickListener(null);
    editStepGoalView = null;
  }
}

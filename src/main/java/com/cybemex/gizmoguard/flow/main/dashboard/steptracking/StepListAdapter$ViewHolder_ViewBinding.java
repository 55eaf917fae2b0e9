/*
 * Binds a step-list row. It stores the date and count text views and the optional background and
 * spacer views in the holder, and it resolves three colors once from the row's context.
 */
package com.cybemex.gizmoguard.flow.main.dashboard.steptracking;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class StepListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public StepListAdapter.ViewHolder target;

  @UiThread
  public StepListAdapter$ViewHolder_ViewBinding(StepListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.stepDateTv = ViewFinder.findView(source, R.id.stepDateTv, "field 'stepDateTv'", TextView.class);
    target.stepCountTv = ViewFinder.findView(source, R.id.stepCountTv, "field 'stepCountTv'", TextView.class);
    target.background = ViewFinder.findOptionalView(source, R.id.background, "field 'background'");
    target.spacer = ViewFinder.findOptionalView(source, R.id.spacerH, "field 'spacer'");
    // The colors are plain ints read from resources through the row's context when the holder is
    // bound, so later theme changes do not reach an existing holder.
    Context context = source.getContext();
    target.grey = ContextCompat.getColor(context, R.color.gizmoLightGrey);
    target.veryLight = ContextCompat.getColor(context, R.color.gizmoBackground);
    target.white = ContextCompat.getColor(context, R.color.gizmoWhite);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the color ints stay, since they hold no view references.
    target.stepDateTv = null;
    target.stepCountTv = null;
    target.background = null;
    target.spacer = null;
  }
}

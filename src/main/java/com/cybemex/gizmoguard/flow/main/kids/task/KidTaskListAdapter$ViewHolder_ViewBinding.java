/*
 * Links a KidTaskListAdapter row holder's five view fields to views in its row layout and nulls
 * them on unbind. Every lookup is required, so both row layouts that onCreateViewHolder can
 * inflate need all five IDs. Because the holder reference is cleared on the first unbind, a second
 * call throws IllegalStateException.
 */
package com.cybemex.gizmoguard.flow.main.kids.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KidTaskListAdapter.ViewHolder holder;

  @UiThread
  public KidTaskListAdapter$ViewHolder_ViewBinding(KidTaskListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = ViewFinder.findRequiredView(source, R.id.tvTaskListTitle, "field 'tvName'", TextView.class);
    holder.tvDuration = ViewFinder.findRequiredView(source, R.id.tvTaskListDuration, "field 'tvDuration'", TextView.class);
    holder.rewardIcon = ViewFinder.findRequiredView(source, R.id.rewardIcon, "field 'rewardIcon'", ImageView.class);
    holder.taskSuspend = ViewFinder.findRequiredView(source, R.id.taskSuspend, "field 'taskSuspend'", TextView.class);
    holder.ivTaskCompleted = ViewFinder.findRequiredView(source, R.id.ivTaskListDone, "field 'ivTaskCompleted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidTaskListAdapter.ViewHolder holder = this.holder;
    // Guards against a repeated unbind after the holder reference was already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvDuration = null;
    holder.rewardIcon = null;
    holder.taskSuspend = null;
    holder.ivTaskCompleted = null;
  }
}

package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class TodoCountView_ViewBinding implements Unbinder {
  public TodoCountView target;

  @UiThread
  public TodoCountView_ViewBinding(TodoCountView target, View source) {
    this.target = target;

    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.todoProgressBar, "field 'progressBar'", ProgressBar.class);
    target.todoCountTv = ViewFinder.findRequiredViewAsType(source, R.id.todoCountTv, "field 'todoCountTv'", TextView.class);
    target.todoCompleted = ViewFinder.findRequiredViewAsType(source, R.id.todoCompleted, "field 'todoCompleted'", TextView.class);
    target.noToDoTv = ViewFinder.findRequiredViewAsType(source, R.id.noToDoTv, "field 'noToDoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoCountView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.todoCountTv = null;
    target.todoCompleted = null;
    target.noToDoTv = null;
  }
}

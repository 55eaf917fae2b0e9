/*
 * Wires KidTaskFragment's view fields to views found in the inflated layout and clears them again
 * on unbind. The add button, list and info text must be present. The title and header bar may be
 * missing and then stay null, which is why the fragment checks those two before use.
 */
package com.cybemex.gizmoguard.flow.main.kids.task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class KidTaskFragment_ViewBinding implements Unbinder {
  public KidTaskFragment target;

  @UiThread
  public KidTaskFragment_ViewBinding(KidTaskFragment target, View source) {
    this.target = target;

    target.btAddTask = ViewFinder.findRequiredView(source, R.id.btKidFragmentTask, "field 'btAddTask'", Button.class);
    target.rvList = ViewFinder.findRequiredView(source, R.id.rvTaskList, "field 'rvList'", RecyclerView.class);
    target.tvKidToDoInfo = ViewFinder.findRequiredView(source, R.id.tvKidToDoInfo, "field 'tvKidToDoInfo'", TextView.class);
    target.titleTv = ViewFinder.findOptionalView(source, R.id.tvKidToDoTitle, "field 'titleTv'", TextView.class);
    target.mActionBarFragment = ViewFinder.findOptionalView(source, R.id.headerActionBar, "field 'mActionBarFragment'", HeaderActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidTaskFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddTask = null;
    target.rvList = null;
    target.tvKidToDoInfo = null;
    // Only these five fields are cleared; trashActuator and collapsibleSection are assigned
    // elsewhere and are left untouched.
    target.titleTv = null;
    target.mActionBarFragment = null;
  }
}

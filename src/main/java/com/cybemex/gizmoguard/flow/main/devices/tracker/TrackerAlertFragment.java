package com.cybemex.gizmoguard.flow.main.devices.tracker;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseAlertFragment;

public abstract class TrackerAlertFragment extends BaseAlertFragment {
  @BindView public TextView addTrackingPeriodTv;

  @BindView public TrackerSchedule schedule;

  /**
   * Called through the click listener the binding sets on the add-tracking-period view.
   */
  @OnClick public abstract void addAlert();
}

/*
 * Abstract fragment base whose two view fields and click handler are filled in by its binding
 * class, with each subclass supplying addAlert.
 */
package com.cybemex.gizmoguard.flow.main.devices.tracker;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.BaseFragment;
import com.cybemex.gizmopal.R;

public abstract class TrackerAlertFragment extends BaseFragment {
  @BindView(R.id.alert_schedule_add_tv) public TextView addTrackingPeriodTv;

  @BindView(R.id.schedule) public TrackerSchedule schedule;

  @OnClick public abstract void addAlert();
}

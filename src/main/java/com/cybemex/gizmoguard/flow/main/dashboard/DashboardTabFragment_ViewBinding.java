/*
 * Binds the dashboard fragment's views. The constructor looks up each view in the inflated layout
 * by resource id and stores it in the matching fragment field, and unbind later sets those fields
 * back to null. The add-device view is optional: when it is present, its clicks are passed to the
 * fragment's onAddDevice. An instance serves one binding, because unbind clears target and a
 * second call then throws.
 */
package com.cybemex.gizmoguard.flow.main.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CallLogView;
import com.cybemex.gizmoguard.widget.DashboardDeviceStatusCard;
import com.cybemex.gizmoguard.widget.StepCountView;
import com.cybemex.gizmoguard.widget.TodoCountView;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class DashboardTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is the sign that the bindings are
   * already cleared.
   */
  public DashboardTabFragment target;

  /**
   * Kept so unbind can detach the click listener; it stays null when the layout has no addDevice
   * view.
   */
  public View addDeviceView;

  @UiThread
  public DashboardTabFragment_ViewBinding(final DashboardTabFragment target, View source) {
    this.target = target;

    View view;
    target.callLogView = ViewFinder.findView(source, R.id.callLogView, "field 'callLogView'", CallLogView.class);
    target.todoCountView = ViewFinder.findView(source, R.id.todoListView, "field 'todoCountView'", TodoCountView.class);
    target.stepCountView = ViewFinder.findView(source, R.id.stepCountView, "field 'stepCountView'", StepCountView.class);
    target.deviceView = ViewFinder.findView(source, R.id.dashboardDeviceView, "field 'deviceView'", DashboardDeviceStatusCard.class);
    // This field, _dashboardFrame and mTwoCardMeasurement use findOptionalView and pass no view
    // class, unlike the required lookups around them.
    target.mDashboardView = ViewFinder.findOptionalView(source, R.id.dashboardView, "field 'mDashboardView'");
    target.activitiesLayout = ViewFinder.findView(source, R.id.activitiesLayout, "field 'activitiesLayout'", LinearLayout.class);
    target.mMapView = ViewFinder.findView(source, R.id.mapView, "field 'mMapView'", FrameLayout.class);
    target.mLayoutNoDeviceDefined = ViewFinder.findView(source, R.id.layoutNoDeviceDefined, "field 'mLayoutNoDeviceDefined'", ViewGroup.class);
    target.noDeviceTv = ViewFinder.findView(source, R.id.TextViewNoDeviceTitle, "field 'noDeviceTv'", TextView.class);
    target.mQuietTime = ViewFinder.findView(source, R.id.swQuietTimeMode, "field 'mQuietTime'", ToggleButton.class);
    target._dashboardFrame = ViewFinder.findOptionalView(source, R.id.dashboardTabHeight, "field '_dashboardFrame'");
    target.mTwoCardMeasurement = ViewFinder.findOptionalView(source, R.id.two_card_measurement, "field 'mTwoCardMeasurement'");
    target.mCVSchoolMode = ViewFinder.findView(source, R.id.cvSchoolMode, "field 'mCVSchoolMode'", ViewGroup.class);
    view = ViewFinder.findOptionalView(source, R.id.addDevice, "method 'onAddDevice'");
    addDeviceView = view;
    // The listener is attached only when the layout has this view; each click calls onAddDevice on
    // the captured target.
    if (view != null) {
      view.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          target.onAddDevice();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind fail at the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.callLogView = null;
    target.todoCountView = null;
    target.stepCountView = null;
    target.deviceView = null;
    target.mDashboardView = null;
    target.activitiesLayout = null;
    target.mMapView = null;
    target.mLayoutNoDeviceDefined = null;
    target.noDeviceTv = null;
    target.mQuietTime = null;
    target._dashboardFrame = null;
    target.mTwoCardMeasurement = null;
    target.mCVSchoolMode = null;

    // Detaching the listener drops its reference to the fragment, which the anonymous class holds
    // through the captured target.
    if (addDeviceView != null) {
      addDeviceView.setOnClickListener(null);
      addDeviceView = null;
    }
  }
}

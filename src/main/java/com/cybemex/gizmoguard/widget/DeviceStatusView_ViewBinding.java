/*
 * Binds the child views of a DeviceStatusView in the same way as the dashboard card binding. It
 * uses deviceLabel in place of _deviceLabel and adds one more field, findDeviceLayout. The
 * constructor finds each view by id in source through ViewFinder and writes it into target's
 * fields. unbind nulls the same eight fields and drops target, so it cannot run twice.
 */
package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DeviceStatusView_ViewBinding implements Unbinder {
    public DeviceStatusView target;

    @UiThread
    public DeviceStatusView_ViewBinding(DeviceStatusView target, View source) {
        this.target = target;

        target.deviceLabel = ViewFinder.findRequiredViewAsType(source, R.id.deviceLabel, "field 'deviceLabel'", TextView.class);
        target.batteryStatus = ViewFinder.findRequiredViewAsType(source, R.id.battery_status, "field 'batteryStatus'", TextView.class);
        target._BatteryProgress = ViewFinder.findRequiredViewAsType(source, R.id.batteryProgress, "field '_BatteryProgress'", BatteryProgress.class);
        target._BatteryPercent = ViewFinder.findRequiredViewAsType(source, R.id.batteryPercent, "field '_BatteryPercent'", TextView.class);
        target.batteryLevelView = ViewFinder.findRequiredViewAsType(source, R.id.batteryLayout, "field 'batteryLevelView'", ViewGroup.class);
        target.lastUpdatedTv = ViewFinder.findRequiredViewAsType(source, R.id.lastUpdatedTv, "field 'lastUpdatedTv'", TextView.class);
        target.dotLoadingView = ViewFinder.findRequiredViewAsType(source, R.id.dotLoadingView, "field 'dotLoadingView'", DotLoadingView.class);
        // findDeviceLayout is looked up with findRequiredView and no class argument, so the field
        // receives a plain View, unlike the typed lookups above.
        target.findDeviceLayout = ViewFinder.findRequiredView(source, R.id.findDeviceLayout, "field 'findDeviceLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceStatusView target = this.target;
        // target is null after the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is cleared here, so a view added above needs its own
        // line below.
        target.deviceLabel = null;
        target.batteryStatus = null;
        target._BatteryProgress = null;
        target._BatteryPercent = null;
        target.batteryLevelView = null;
        target.lastUpdatedTv = null;
        target.dotLoadingView = null;
        target.findDeviceLayout = null;
    }
}

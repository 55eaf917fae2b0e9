/*
 * A device status card: the constructor inflates a layout, looks up each required child and throws
 * if any is missing. setLabel and setGadgetLabel fill the label. applyBatteryStatus shows or hides
 * the battery row, the on/off text and the last-update line. observeDevice subscribes to a
 * battery-status LiveData for the device's id, using the first LifecycleOwner found by unwrapping
 * the view's context, and each new value passes to applyBatteryStatus. When there is no device or
 * visibleBatteryStatus is false, it unsubscribes and hides the status. setVisibleBatteryStatus
 * therefore only takes effect on the next observeDevice call.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

import unnamed.DeviceBatteryStatus;
import unnamed.DeviceModel;
import unnamed.DeviceStatusViewBinding;
import unnamed.StringIds;

public class DeviceStatusView extends RelativeLayout {
    public final DeviceStatusViewBinding binding;

    /**
     * The current subscription, or null when none is active; observeDevice replaces it when the
     * device changes.
     */
    public LiveData<DeviceBatteryStatus> batteryStatus;
    /**
     * Read only by observeDevice; changing it does not redraw anything by itself.
     */
    public boolean visibleBatteryStatus = true;

    public DeviceStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added, so the layout root becomes this view's single
        // child and the binding root.
        View view = inflater.inflate(R.layout.view_device_status, this, false);
        addView(view);
        // missingId is moved forward before each lookup, so when the nested checks fail the
        // exception names the first child that was not found.
        int missingId = R.id.batteryLayout;
        LinearLayout batteryLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.batteryLayout);
        if (batteryLayout != null) {
            missingId = R.id.batteryPercent;
            TextView batteryPercent = (TextView) ViewBindings.findChildViewById(view, R.id.batteryPercent);
            if (batteryPercent != null) {
                missingId = R.id.batteryProgress;
                BatteryProgress batteryProgress = (BatteryProgress) ViewBindings.findChildViewById(view, R.id.batteryProgress);
                if (batteryProgress != null) {
                    missingId = R.id.battery_status;
                    TextView batteryStatusView = (TextView) ViewBindings.findChildViewById(view, R.id.battery_status);
                    if (batteryStatusView != null) {
                        missingId = R.id.deviceLabel;
                        TextView deviceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.deviceLabel);
                        if (deviceLabel != null) {
                            missingId = R.id.dotLoadingView;
                            DotLoadingView dotLoadingView = (DotLoadingView) ViewBindings.findChildViewById(view,
                                    R.id.dotLoadingView);
                            if (dotLoadingView != null) {
                                missingId = R.id.findDeviceLayout;
                                LinearLayout findDeviceLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.findDeviceLayout);
                                if (findDeviceLayout != null) {
                                    missingId = R.id.lastUpdatedTv;
                                    TextView lastUpdatedTv = (TextView) ViewBindings.findChildViewById(view, R.id.lastUpdatedTv);
                                    if (lastUpdatedTv != null) {
                                        binding = new DeviceStatusViewBinding((RelativeLayout) view, batteryLayout,
                                                batteryPercent, batteryProgress, batteryStatusView, deviceLabel,
                                                dotLoadingView, findDeviceLayout, lastUpdatedTv);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setLabel(DeviceModel modelName) {
        if(modelName == null) {
            // A null model falls back to UNKNOWN, so the label always gets some display text.
            modelName = DeviceModel.UNKNOWN;
        }

        String modelLabel = modelName.getDisplayLabelString(getResources());
        binding.deviceLabel.setText(modelLabel);
    }

    public final void setGadgetLabel(String userName, DeviceModel deviceModel) {
        if(deviceModel == null) {
            deviceModel = DeviceModel.UNKNOWN;
        }

        String modelLabel = deviceModel.getDisplayLabelString(getResources());
        // The gizmo_gadget format string receives the user name first and the model label second.
        binding.deviceLabel.setText(binding.deviceLabel.getContext().getString(R.string.gizmo_gadget, userName, modelLabel));
    }

    public final void applyBatteryStatus(@Nullable DeviceBatteryStatus status) {
        if(status == null) {
            // INVISIBLE keeps the hidden views' space in the layout, while the dot indicator is
            // GONE and its pending tick is removed from its handler so the animation stops.
            binding.batteryStatus.setVisibility(INVISIBLE);
            binding.batteryLayout.setVisibility(INVISIBLE);
            binding.dotLoadingView.setVisibility(GONE);
            binding.dotLoadingView.handler.removeCallbacks(binding.dotLoadingView.tickRunnable);
            binding.lastUpdatedTv.setVisibility(INVISIBLE);
        }

        if(status == null)
            return;

        long lastUpdated = status.lastUpdateTimeStamp;
        // Narrowed to int before it reaches the progress view and its percent label.
        int batteryLevel = (int)status.batteryLevel;
        boolean isOnline = status.batteryPowered;
        boolean isCharging = status.batteryCharging;

        binding.batteryStatus.setVisibility(VISIBLE);
        binding.batteryLayout.setVisibility(VISIBLE);
        binding.dotLoadingView.setVisibility(GONE);
        binding.dotLoadingView.handler.removeCallbacks(binding.dotLoadingView.tickRunnable);
        binding.lastUpdatedTv.setVisibility(VISIBLE);
        // A zero timestamp is shown as "not available" instead of formatting the epoch start.
        if(lastUpdated == 0) {
            binding.lastUpdatedTv.setText(getContext().getString(R.string.device_status_not_available));
        }
        else {
            binding.lastUpdatedTv.setText(String.format(getContext().getString(R.string.last_update), DateTime.getDateTimeFromEpoch(lastUpdated)));
        }

        if (isOnline) {
            binding.batteryStatus.setText(StringIds.on);
            binding.batteryStatus.setTextColor(Color.parseColor("#000000"));
        }
        else {
            binding.batteryStatus.setText(StringIds.off);
            // Offline uses the same black with alpha 0x33, about 20% opacity, so the text appears
            // greyed.
            binding.batteryStatus.setTextColor(Color.parseColor("#33000000"));
        }

        binding.batteryProgress.setCharging(isCharging);
        binding.batteryProgress.setActive(isOnline);
        binding.batteryProgress.setProgressPercent(batteryLevel);
        // Must follow setProgressPercent so the label reflects the new level; the next line copies
        // the status colours, which were already set above, so the percent matches the on/off
        // text.
        binding.batteryPercent.setText(binding.batteryProgress.getProgressPercentLabel());
        binding.batteryPercent.setTextColor(binding.batteryStatus.getTextColors());
    }

    public void setVisibleBatteryStatus(boolean visible) {
        visibleBatteryStatus = visible;
    }

    public void setOnFindDeviceClickListener(OnClickListener onFindDeviceClickListener) {
        binding.findDeviceLayout.setOnClickListener(onFindDeviceClickListener);
    }

    public final void observeDevice(DeviceData deviceData, LifecycleOwner lifecycleOwner) {
        // Shows status only when a device exists and battery display is enabled; every other case
        // goes to the else branch.
        if(deviceData != null && deviceData.getDevice() != null && visibleBatteryStatus) {
            String device_id = deviceData.getDevice().getId();

            Context context = getContext();
            // Unwraps ContextWrapper layers until a LifecycleOwner, such as an activity, is found;
            // that owner is used for subscribing.
            while (!(context instanceof LifecycleOwner)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            LifecycleOwner batteryLifecycleOwner = (LifecycleOwner) context;

            if(batteryStatus != null) {
                DeviceBatteryStatus tmp = batteryStatus.getValue();
                // Same device with a value already delivered keeps the existing subscription; if
                // no value has arrived yet, the code resubscribes.
                if(tmp != null && tmp.deviceId.equals(device_id)) {
                    return;
                }

                if(batteryStatus != null && batteryLifecycleOwner != null) {
                    batteryStatus.removeObservers(batteryLifecycleOwner);
                }
                batteryStatus = null;
            }

            // A fresh LiveData from the app database; LiveData hands its latest value to an
            // observer once the owner is at least started, so applyBatteryStatus also runs for the
            // current state.
            batteryStatus = GizmoApp.getInstance().database.devicesDao().getLiveDeviceBatteryStatus(device_id);
            batteryStatus.observe(batteryLifecycleOwner, this::applyBatteryStatus);
        }
        else {
            // Removes observers under the owner found by the same context walk used to subscribe.
            if(batteryStatus != null) {
                Context context = getContext();
                while (!(context instanceof LifecycleOwner)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                batteryStatus.removeObservers((LifecycleOwner) context);
            }

            batteryStatus = null;
            // Hides the status widgets the same way a null database value would.
            applyBatteryStatus(null);
        }
    }
}

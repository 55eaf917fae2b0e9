/*
 * Battery status card for one device. The constructor inflates a card layout, checks that its five
 * required child views exist and wraps them in a BatteryCardBinding. bindDevice swaps the LiveData
 * subscription to a device's battery status from the repository database. updateStatus renders
 * each emitted value, or null when nothing is bound, into the battery bar, the label and the power
 * text. onFinishInflate starts the card in the unbound placeholder state.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmopal.R;

import unnamed.BatteryCardBinding;
import unnamed.DeviceBatteryStatus;
import unnamed.FamilyRepository;

public class DashboardDeviceStatusCard extends ConstraintLayout {

    public final BatteryCardBinding binding;

    @Nullable
    public LiveData<DeviceBatteryStatus> statusLiveData;

    public DashboardDeviceStatusCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate Original Layout:
        View root = LayoutInflater.from(context).inflate(R.layout.view_dashboard_device_status, this, false);
        addView(root);

        // Bind required child views, reporting the first missing one
        int missingId = R.id.batteryLayout;
        LinearLayout batteryLayout = ViewBindings.findChildViewById(root, R.id.batteryLayout);
        if (batteryLayout != null) {
            missingId = R.id.batteryPercent;
            TextView batteryPercent = ViewBindings.findChildViewById(root, R.id.batteryPercent);
            if (batteryPercent != null) {
                missingId = R.id.batteryProgress;
                BatteryProgress batteryProgress = ViewBindings.findChildViewById(root, R.id.batteryProgress);
                if (batteryProgress != null) {
                    missingId = R.id.battery_status;
                    TextView batteryStatus = ViewBindings.findChildViewById(root, R.id.battery_status);
                    if (batteryStatus != null) {
                        missingId = R.id.deviceLabel;
                        TextView deviceLabel = ViewBindings.findChildViewById(root, R.id.deviceLabel);
                        if (deviceLabel != null) {
                            binding = new BatteryCardBinding((CardView) root, batteryPercent, batteryProgress,
                                    batteryStatus, deviceLabel);
                            // Returning here is the only path that assigns the final binding;
                            // every other path reaches the throw below.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        binding.labelView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Passing nulls draws the placeholder state before any device is bound.
        bindDevice(null, null);
    }

    /**
     * Bind to Device data
     *
     * @param device pass null to unbind
     */
    @SuppressLint("SetTextI18n")
    public final void bindDevice(@Nullable DeviceData device, LifecycleOwner lifecycleOwner) {
        // Un-bind previous binding, if any
            if (this.statusLiveData != null) {
                // LiveData.removeObservers needs a non-null owner, so observers are removed only
                // when one is supplied; the stored reference is cleared in both cases.
                if (lifecycleOwner != null) {
                    this.statusLiveData.removeObservers(lifecycleOwner);
                }
                this.statusLiveData = null;
            }

        // A device without a lifecycle owner is treated like unbinding, because LiveData cannot be
        // observed without one.
        if (device == null || lifecycleOwner == null) {
            updateStatus(null);
        } else {
            // Set device Label in Device Label field
            binding.statusText.setText(device.getDevice().getDeviceLabelResource());

            // Subscribe to device Status
            FamilyRepository repository = GizmoApp.getRepository();
            statusLiveData = repository.database.devicesDao().getLiveDeviceBatteryStatus(device.getDevice().getId());
            // LiveData calls this on the main thread with the latest status while the owner is at
            // least started.
            statusLiveData.observe(lifecycleOwner, deviceBatteryStatus -> {
                updateStatus(deviceBatteryStatus);
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateStatus(@Nullable DeviceBatteryStatus status) {
        int percent = 0;
        boolean isOnline;
        boolean isCharging;
        if (status == null) {
            // No status received yet
            binding.statusText.setText("");

            binding.batteryBar.setActive(false);
            binding.batteryBar.setCharging(false);
            binding.labelView.setText(null);
            binding.percentText.setText("...");
            binding.percentText.setTextColor(Color.parseColor("#33000000"));
        } else {
            // The battery level is narrowed with an int cast before it reaches the bar.
            percent = (int) status.batteryLevel;
            isOnline = status.batteryPowered;
            isCharging = status.batteryCharging;
            // batteryPowered picks both the power text and its colour: opaque black when on, and
            // black with 0x33 alpha when off.
            if(isOnline) {
                binding.percentText.setText(R.string.device_status_power_on);
                binding.percentText.setTextColor(Color.parseColor("#000000"));
            }else{
                binding.percentText.setText(R.string.device_status_power_off);
                binding.percentText.setTextColor(Color.parseColor("#33000000"));
            }

            binding.batteryBar.setCharging(isCharging);
            binding.batteryBar.setActive(isOnline);
            binding.batteryBar.setProgressPercent(percent);
            // The label is read back from the bar only after setProgressPercent, so it shows the
            // new value. Copying percentText's colours makes the label fade along with the power
            // text.
            binding.labelView.setText(binding.batteryBar.getProgressPercentLabel());
            binding.labelView.setTextColor(binding.percentText.getTextColors());
        }
    }
}

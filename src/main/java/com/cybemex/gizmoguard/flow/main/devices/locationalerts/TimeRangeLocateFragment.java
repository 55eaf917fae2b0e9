/*
 * Lets the user choose how often a location alert checks position, shows a battery-efficiency hint
 * for that choice and saves the alert. newInstance packs the alert entity, names and device number
 * into the arguments, and onCreate reads the entity and number back. onCreateView converts between
 * slider position and interval and writes each slider change into the entity. onSave hands the
 * entity to SettingsUpdater and, on success, sends three back presses.
 */
package com.cybemex.gizmoguard.flow.main.devices.locationalerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.widget.BatteryLevelView;
import com.cybemex.gizmoguard.widget.FrequencySettingView;
import com.cybemex.gizmopal.R;

import unnamed.AlertEntity;
import unnamed.BaseFragment;
import unnamed.PhoneNumber;
import unnamed.Logger;
import unnamed.SettingsUpdater;
import unnamed.SnackbarBuilder;

public class TimeRangeLocateFragment extends BaseFragment {
    public FrequencySettingView frequencyView;

    public BatteryLevelView batteryLevelView;
    /**
     * Read from the arguments in onCreate. onCreateView and onActivityCreated read it without a
     * null check, so the fragment must be created through newInstance with a non-null entity.
     */
    public AlertEntity alertEntity;

    /**
     * Created in onCreate with the fragment's context and used only by onSave.
     */
    public SettingsUpdater settingsUpdater;
    public PhoneNumber deviceMdn;

    public static TimeRangeLocateFragment newInstance(PhoneNumber deviceMdn, String deviceName, String name, AlertEntity alertEntity) {
        TimeRangeLocateFragment fragment = new TimeRangeLocateFragment();
        Bundle args = new Bundle();
        args.putParcelable("entity", alertEntity);
        args.putString("kidName", name);
        args.putString("deviceName", deviceName);
        args.putParcelable("deviceMdn", deviceMdn);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the hint for the interval already stored in the entity; the hint views are looked
        // up on the activity, which exists at this point.
        updateBatteryEfficiency(alertEntity.getLocateInterval());
    }

    /**
     * Maps a check interval in minutes to a tier: 45 or more is good, 30 to 44 is fair and below
     * 30 is poor, so an interval of 40 picks the fair drawable and text. The views are found on
     * the activity, not on this fragment's root, and nothing changes when either one is missing.
     */
    public final void updateBatteryEfficiency(int step) {
        if (getLifecycleActivity() != null) {
            ImageView efficiencyImage = (ImageView) getLifecycleActivity().findViewById(R.id.ImageViewEfficiency);
            TextView efficiencyText = (TextView) getLifecycleActivity().findViewById(R.id.TextView_Efficiency_Info);
            if (efficiencyImage != null && efficiencyText != null){
                int drawableResourceId = R.drawable.ic_battery_efficiency_poor;
                int strResourceId = R.string.frequency_settings_efficiency_poor;
                Logger.d("updateBatteryEfficiency: Step=", String.valueOf(step));
                if (step >= 45){
                    drawableResourceId = R.drawable.ic_battery_efficiency_good;
                    strResourceId = R.string.frequency_settings_efficiency_good;
                }
                else if (step >= 30){
                    drawableResourceId = R.drawable.ic_battery_efficiency_fair;
                    strResourceId = R.string.frequency_settings_efficiency_fair;
                }
                efficiencyImage.setImageDrawable(ContextCompat.getDrawable(getLifecycleActivity(), drawableResourceId));
                efficiencyText.setText(strResourceId);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("kidName");
            getArguments().getString("deviceName");
            this.alertEntity = (AlertEntity) getArguments().getParcelable("entity");
            this.deviceMdn = (PhoneNumber) getArguments().getParcelable("deviceMdn");
        }
        this.settingsUpdater = new SettingsUpdater(this.getContext());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _root = inflater.inflate(R.layout.fragment_time_range, container, false);
        ButterKnife.bind(this, _root);

        this.frequencyView = (FrequencySettingView) _root.findViewById(R.id.frequency_view);
        // The slider runs opposite to the interval, with step = 60 - interval. An entity interval
        // of 15 minutes sets step 45, and with a maximum of 50 the top of the slider means a
        // 10-minute interval.
        int location_alert_divisor = 60;
        int curStep = location_alert_divisor - this.alertEntity.getLocateInterval();
        this.frequencyView.setLabels(new String[]{getString(R.string.frequency_low), getString(R.string.frequency_med), getString(R.string.frequency_high)});
        this.frequencyView.setMaxValue(50);
        this.frequencyView.setValueFormat("Check location every %s minutes");
        // The listener stores 60 minus the slider value as the interval and refreshes the
        // hint with that interval.
        this.frequencyView.setOnProgressChangedListener(progress -> {
            int step = this.frequencyView.getProgress();
            int interval = location_alert_divisor - step;
            this.alertEntity.setLocateInterval(interval);
            updateBatteryEfficiency(interval);
        });
        this.frequencyView.setCurrentStep(curStep);


        this.batteryLevelView = (BatteryLevelView) _root.findViewById(R.id.batteryLevelView);
        // The battery view is optional in the layout, so refresh is called only when it was found.
        if (this.batteryLevelView != null) this.batteryLevelView.refresh();
        return _root;
    }

    @OnClick
    public void onSave() {
        // The callback is built with the current activity, and onSaveResult receives whether the
        // save succeeded.
        this.settingsUpdater.save(this.deviceMdn, alertEntity, new SettingsUpdater.SaveCallback(getLifecycleActivity()) {
            @Override
            public void onSaveResult(boolean success) {
                if (success) {
                    if (TimeRangeLocateFragment.this.getLifecycleActivity() != null) {
                        // Three back presses are sent in a row on success, all on the activity
                        // checked just above, so more than this one screen is left.
                        TimeRangeLocateFragment.this.getLifecycleActivity().onBackPressed();
                        TimeRangeLocateFragment.this.getLifecycleActivity().onBackPressed();
                        TimeRangeLocateFragment.this.getLifecycleActivity().onBackPressed();
                    }
                } else {
                    // A failed save keeps the user on this screen and shows an error-styled
                    // snackbar.
                    SnackbarBuilder snackbar = SnackbarBuilder.with(TimeRangeLocateFragment.this.getContext());
                    snackbar.setMessage(R.string.alert_time_save_failed);
                    snackbar.useErrorStyle();
                    snackbar.show();
                }
            }
        });
    }
}

/*
 * Shows a child's step count against a step goal, switching between a no-device notice, a no-goal
 * notice with an optional add button, and the count and goal values. onStart finds the child's
 * first wearer device in the session, keeps that device and its settings, and attaches
 * stepsObserver to the view model's steps data for it, so each delivery runs updateSteps.
 * onViewCreated wires the clicks and picks up the optional chart, progress bar and actuator views.
 * When the root view is a collapsible section, it also keeps the actuator matched to the section's
 * expanded state through updateActuatorVisibility.
 */
package com.cybemex.gizmoguard.flow.main.kids.walking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import java.text.DecimalFormat;
import java.util.Locale;

import unnamed.AppSession;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.Device;
import unnamed.DeviceSettings;
import unnamed.UserPreferences;
import unnamed.AppFlags;
import unnamed.Logger;
import unnamed.StepChart;
import unnamed.StepsViewModel;

public class KidWalkingFragment extends BaseFragment {
    /**
     * Created in onCreateView and scoped to this fragment; onStart asks it for the steps data of
     * the device it finds.
     */
    public StepsViewModel viewModel;

    /**
     * A method reference held in one field, so onStart can remove and re-add the same instance.
     */
    public final Observer<StepsViewModel.StepsData> stepsObserver = this::updateSteps;
    @BindView(R.id.switchNotif)
    public ToggleButton notificationSwitch;
    @BindView(R.id.tKidWalkingInfo)
    public TextView noDevice;
    @BindView(R.id.noData)
    public ViewGroup noDataLayer;
    @BindView(R.id.noStepGoalDefined)
    public TextView noStepGoalDefined;
    @BindView(R.id.btKidFragmentWalking)
    public Button addStepGoalButton;
    @BindView(R.id.rlKidWalking)
    public ViewGroup stepsValuesLayer;
    @BindView(R.id.tvKidWalkingStepGoal)
    public TextView stepGoalTv;
    @BindView(R.id.tvKidWalkingStepProgress)
    public TextView stepCountTv;
    @BindView(R.id.ivKidWalking)
    public ImageView footstepImageView;
    /**
     * Null until onStart or updateActuatorVisibility finds the child's first wearer device;
     * hasKidDevice and canManageGoal test it.
     */
    public Device kidDevice;
    /**
     * Settings of kidDevice, read by hasStepGoal and passed to the step goal screen;
     * updateActuatorVisibility sets it to null when no device is found.
     */
    public DeviceSettings stepGoal;
    /**
     * Looked up in onViewCreated only when the step chart flag is on, so it stays null otherwise.
     */
    @Nullable
    public StepChart stepChart;


    /**
     * Looked up only when the progress bar flag is on; updateSteps uses it under the same flag.
     */
    @Nullable
    public ProgressBar progressBar;

    /**
     * Optional edit or trash actuator of the section.
     */
    @Nullable
    public View actuatorView;

    /**
     * Set only when the fragment's root view is itself a CollapsibleSection;
     * updateActuatorVisibility does nothing while it is null.
     */
    @Nullable
    public CollapsibleSection section;

    /**
     * Empty public constructor, which the framework uses to recreate fragments; the arguments come
     * from newInstance.
     */
    public KidWalkingFragment() {

    }

    /**
     * The index is stored under "kidIndex" and read back in onStart and updateActuatorVisibility,
     * which use -1 when it is absent.
     */
    public static KidWalkingFragment newInstance(int kidIndex) {
        Bundle arguments = new Bundle();
        arguments.putInt("kidIndex", kidIndex);

        KidWalkingFragment fragment = new KidWalkingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Formats given value into textual representation
     */
    public final String formatCount(int value) {
        // Groups digits in threes with the default locale's separator, so 12345 becomes "12,345"
        // in an English locale; a new formatter is built on each call.
        return new DecimalFormat("#,###,###").format(value);
    }

    public final boolean hasKidDevice() {
        return kidDevice != null;
    }

    public final boolean canManageGoal() {
        // Needs a device and the session's permission to manage that device's id.
        return kidDevice != null && GizmoApp.getSession().canManageDevice(kidDevice.getDeviceId());
    }

    public final boolean hasStepGoal() {
        // A settings object on its own is not enough; it must also report a goal.
        return stepGoal != null && stepGoal.hasGoal();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Define the view */
        View root = inflater.inflate(R.layout.fragment_kid_walking, container, false);
        // Fills the @BindView fields through KidWalkingFragment_ViewBinding, so they can be used
        // from here on.
        ButterKnife.bind(this, root);

        /* Load view model. */
        viewModel = new ViewModelProvider(this).get(StepsViewModel.class);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the fallback -1, the session lookup decides whether a kid exists.
        int kidIndex = getArgs().getInt("kidIndex", -1);

        AppSession session = GizmoApp.getSession();
        DeviceInfo kid = session.getKidByIndex(kidIndex);
        // With no kid or no wearer, kidDevice keeps its value and no observer is attached.
        if (kid == null || kid.getWearers().isEmpty())
            return;

        // Only the first wearer's device is shown.
        Device device = session.getDeviceById(kid.getWearers().get(0).getDeviceId());

        if (device == null) {
            Logger.warning("KidWalkingFragment", "Could not find kid's device!?");
            return;
        }

        // Removing before observing means that, when getSteps returns the same source again,
        // stepsObserver stays registered once, with this fragment as lifecycle owner.
        viewModel.getSteps(device.getDetails().getUid(), device.getDetails().getSubId()).removeObserver(stepsObserver);
        viewModel.getSteps(device.getDetails().getUid(), device.getDetails().getSubId()).observe(this, stepsObserver);

        // updateSteps reads these two fields to choose what to show.
        kidDevice = device;
        stepGoal = device.getSettings();
        notificationSwitch.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppFlags.isStepChartEnabled()) {
            stepChart = view.findViewById(R.id.stKidWalking);
        }

        if (AppFlags.isProgressBarEnabled()) {
            progressBar = view.findViewById(R.id.pbKidWalking);
        }

        // Both the add button and the steps area open the step goal screen, but only onStepsClick
        // checks the device and permission first.
        addStepGoalButton.setOnClickListener((v) -> onAddGoalClick());
        stepsValuesLayer.setOnClickListener((v) -> onStepsClick());

        // The edit actuator is used when both exist; the trash actuator is looked up only as a
        // fallback. Either one opens the step goal screen, like the steps area.
        actuatorView = AppFlags.findChildByName((ViewGroup) getView(), "editActuator");
        if (actuatorView == null) {
            actuatorView = AppFlags.findChildByName((ViewGroup) getView(), "trashActuator");
        }

        if (actuatorView != null) {
            actuatorView.setOnClickListener((v) -> onStepsClick());
        }

        // instanceof is false for null, so section is set only when the root itself is a
        // CollapsibleSection.
        if (getView() instanceof CollapsibleSection) {
            section = (CollapsibleSection) getView();

            if (section != null) {
                // Each change refreshes the actuator. The expanded flag is saved under the Steps
                // key, except for changes reported with state INITIALIZED.
                section.setOnChange((s, state) -> {

                    updateActuatorVisibility();

                    if (state != CollapsibleSection.State.INITIALIZED) {
                        GizmoApp.featureFlags.saveCollapsibleState(UserPreferences.SectionKey.Steps, s.isExpanded());
                    }
                });

                // The listener is set before this call, so any change the restore fires also
                // reaches it.
                GizmoApp.featureFlags.restoreCollapsibleState(section, UserPreferences.SectionKey.Steps);
            }
        }

    }

    /**
     * Called when user pressed a add step goal button
     */
    public void onAddGoalClick() {
        // No check is made here; updateSteps shows this button only when a device is present and
        // canManageGoal holds.
        getFlow().openStepGoal(stepGoal, kidDevice.getDetails(), false);
    }

    /**
     * Called when user pressed a steps value part
     */
    public void onStepsClick() {
        if (hasKidDevice() && canManageGoal()) {
            getFlow().openStepGoal(stepGoal, kidDevice.getDetails(), false);
        }
    }

    /**
     * The goal string resource gets a formatted String in one branch and an int in the other.
     */
    @SuppressLint("StringFormatMatches")
    public final void updateSteps(@Nullable StepsViewModel.StepsData steps) {
        /* In case that there is no device, show info notice */
        if (!hasKidDevice()) {
            // Without a device only the notice is shown, whatever the steps data holds.
            noDevice.setVisibility(View.VISIBLE);
            noDataLayer.setVisibility(View.GONE);
            stepsValuesLayer.setVisibility(View.GONE);
            return;
        }

        noDevice.setVisibility(View.GONE);

        /* No step goal defined */
        if (!hasStepGoal()) {
            // With no goal, the no-data layer is shown, and canManageGoal decides between the add
            // prompt with its button and the no-permission text.
            stepsValuesLayer.setVisibility(View.GONE);
            noDataLayer.setVisibility(View.VISIBLE);
            if (canManageGoal()) {
                noStepGoalDefined.setText(R.string.kid_walking_area_text_no_data);
                addStepGoalButton.setVisibility(View.VISIBLE);
            } else {
                noStepGoalDefined.setText(R.string.kid_walking_area_text_no_permission);
                addStepGoalButton.setVisibility(View.GONE);
            }
            return;
        }

        noDataLayer.setVisibility(View.GONE);
        stepsValuesLayer.setVisibility(View.VISIBLE);

        // current step count
        int count = steps != null ? steps.getCount() : 0;
        // step goal
        int goal = steps != null ? steps.getGoal() : 0;

        // With count 4200 and goal 10000 the bar is 42% full; ProgressBar clamps a count above the
        // goal to the max. When steps is null both values are 0.
        if (AppFlags.isProgressBarEnabled()) {
            progressBar.setMax(goal);
            progressBar.setProgress(count);
        } else if (stepChart != null) {
            stepChart.setEndValue(goal);
            stepChart.setValue(count);
            // A zero count draws the start point grey; any other count uses the chart colour.
            if (count == 0)
                stepChart.setPointStartColor(ContextCompat.getColor(stepChart.getContext(), R.color.toolTipGrey));
            else
                stepChart.setPointStartColor(ContextCompat.getColor(stepChart.getContext(), R.color.chartColor));
            // The chart ends capped at the goal, so 12000 steps against 10000 sets 10000.
            stepChart.setValue(Math.min(count, goal));
        }

        String stepValue;
        String stepGoal;

        // With the progress bar both numbers are grouped, as in "4,200" and "10,000"; otherwise
        // the count is plain digits such as "4200" and the goal is passed as an int.
        if (AppFlags.isProgressBarEnabled()) {
            stepValue = formatCount(count);
            stepGoal = getString(R.string.kid_walking_add_or_edit_pb_goal, formatCount(goal));
        } else {
            stepValue = String.format(Locale.getDefault(), "%d", count);
            stepGoal = getString(R.string.kid_walking_add_or_edit_pb_goal, goal);
        }


        stepCountTv.setText(stepValue);
        stepGoalTv.setText(stepGoal);
    }

    public final void updateActuatorVisibility() {
        // Looks up the device and settings in the session again on every call, so the icon follows
        // the session's current permission and goal.
        int kidIndex = getArgs().getInt("kidIndex", -1);

        AppSession session = GizmoApp.getSession();
        DeviceInfo kid = session.getKidByIndex(kidIndex);

        boolean showIcon = false;
        if (section != null) {
            // When the kid or a wearer is missing, kidDevice and stepGoal keep their earlier
            // values and the icon stays hidden.
            if (kid != null && kid.getWearers() != null && !kid.getWearers().isEmpty()) {
                kidDevice = session.getDeviceById(kid.getWearers().get(0).getDeviceId());
                stepGoal = kidDevice != null ? kidDevice.getSettings() : null;
                // The icon is shown only when the section is expanded and there is a device, the
                // permission to manage it and a goal.
                showIcon = section.isExpanded() && hasKidDevice() && canManageGoal() && hasStepGoal();
            }
            // INVISIBLE rather than GONE keeps the actuator's space in the layout.
            if (actuatorView != null)
                actuatorView.setVisibility(showIcon ? View.VISIBLE : View.INVISIBLE);
        }
    }





}

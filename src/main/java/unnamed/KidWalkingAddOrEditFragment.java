/*
 * Builds and runs a screen for editing a device's step-tracking settings: an on/off switch, the
 * step goal, the reward text, and a daily notification toggle with its time. onCreateView inflates
 * the layout and wraps the required views in a binding. onViewCreated attaches input filters and
 * listeners, and onStart loads the device's stored settings into those views. Every edit calls
 * refreshSaveState, which compares the views with the stored settings through hasUnsavedChanges
 * and enables the save buttons to match. matches uses the shared unsaved flag to ask before
 * leaving, and onSettingsSaved picks where to navigate once a save finishes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The {@link Fragment} that allows user to configure the kid walking settings
 */
public class KidWalkingAddOrEditFragment extends NavigableFragment implements ActivityTrackingView, Matchable {

    /**
     * Set in onCreateView, and every other method reaches the views through it, so methods that
     * touch views need onCreateView to have run first.
     */
    public KidWalkingAddOrEditBinding binding;

    /**
     * Loaded in onStart only when the device and its settings both exist; getReportTime and
     * onSettingsSaved dereference it.
     */
    public DeviceData deviceData;
    /**
     * Stored settings that hasUnsavedChanges compares the views against; while null,
     * hasUnsavedChanges returns false and validateInput fails with a toast.
     */
    public DeviceSettingsEntity deviceSettings;
    /**
     * Cached result of the last refreshSaveState; while true, onStart skips reloading so pending
     * edits survive, and matches shows the discard dialog.
     */
    public boolean hasUnsavedChanges = false;
    /**
     * Read from the arguments in onViewCreated; when true, a save with tracking on navigates back
     * once instead of opening the step count.
     */
    public boolean fromDashboard;
    public boolean isUpdateSuppressed = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid_walking_add_or_edit, null, false);
        int id;
        // Each required view is looked up in turn with id updated first, so breaking out of this
        // block leaves id naming the first missing view for the error below.
        missingId:
        {
            id = R.id.LayoutDailyNotification;
            RelativeLayout dailyNotificationLayout = ViewBindings.findChildViewById(view, id);
            if (dailyNotificationLayout == null) break missingId;

            // Views checked only for presence are not passed to the binding, but the layout must
            // still contain them or inflation fails here.
            id = R.id.TimeGoalDuration_Arrow;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.TvWalkingAddOrEdit_RewardCounter;
            TextView rewardCounterText = ViewBindings.findChildViewById(view, id);
            if (rewardCounterText == null) break missingId;

            id = R.id.btKidWalkingAddOrEdit;
            EnhancedButton addOrEditButton = ViewBindings.findChildViewById(view, id);
            if (addOrEditButton == null) break missingId;

            id = R.id.btUpdate;
            EnhancedButton updateButton = ViewBindings.findChildViewById(view, id);
            if (updateButton == null) break missingId;

            id = R.id.dailyNotificationTimeValue;
            TextView dailyNotificationTimeValue = ViewBindings.findChildViewById(view, id);
            if (dailyNotificationTimeValue == null) break missingId;

            id = R.id.daily_notification_toggle;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.divider2;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.etKidWalkingAddOrEdit_Reward;
            EnhancedInputEditText rewardInput = ViewBindings.findChildViewById(view, id);
            if (rewardInput == null) break missingId;

            id = R.id.etKidWalkingAddOrEdit_StepGoal;
            EnhancedInputEditText stepGoalInput = ViewBindings.findChildViewById(view, id);
            if (stepGoalInput == null) break missingId;

            id = R.id.headerBar;
            HeaderActionBar headerBar = ViewBindings.findChildViewById(view, id);
            if (headerBar == null) break missingId;

            id = R.id.ivKidWalkingAddOrEdit_Reward;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.kid_walking_edit_warning_tv;
            TextView editWarningText = ViewBindings.findChildViewById(view, id);
            if (editWarningText == null) break missingId;

            id = R.id.llKidWalkingSettings;
            LinearLayout settingsLayout = ViewBindings.findChildViewById(view, id);
            if (settingsLayout == null) break missingId;

            id = R.id.main_scroll_view;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.rlKidWalkingAddOrEdit_Activate;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.rlKidWalkingAddOrEdit_Notification;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.rlKidWalkingAddOrEdit_Reward;
            RelativeLayout rewardLayout = ViewBindings.findChildViewById(view, id);
            if (rewardLayout == null) break missingId;

            id = R.id.rlKidWalkingAddOrEdit_Reward_text;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.rlKidWalkingAddOrEdit_StepGoal;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.swKidWalkingAddOrEdit_ActivateOn;
            ToggleButton activateToggle = ViewBindings.findChildViewById(view, id);
            if (activateToggle == null) break missingId;

            id = R.id.swKidWalkingAddOrEdit_Notification;
            ToggleButton notificationToggle = ViewBindings.findChildViewById(view, id);
            if (notificationToggle == null) break missingId;

            id = R.id.time_daily_notification_layout;
            RelativeLayout timeDailyNotificationLayout = ViewBindings.findChildViewById(view, id);
            if (timeDailyNotificationLayout == null) break missingId;

            id = R.id.tpKidWalkingAddOrEdit_Notification;
            DecentTimePicker notificationTimePicker = ViewBindings.findChildViewById(view, id);
            if (notificationTimePicker == null) break missingId;

            id = R.id.tvKidWalkingAddOrEdit_Activate;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.tvKidWalkingAddOrEdit_Notification;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.tvKidWalkingAddOrEdit_Reward;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.tvKidWalkingAddOrEdit_StepGoal;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            // The inflated root must be a RelativeLayout, or this cast throws.
            RelativeLayout root = (RelativeLayout) view;
            binding = new KidWalkingAddOrEditBinding(root, dailyNotificationLayout, rewardCounterText,
                addOrEditButton, updateButton, dailyNotificationTimeValue, rewardInput, stepGoalInput,
                headerBar, editWarningText, settingsLayout, rewardLayout, activateToggle,
                notificationToggle, timeDailyNotificationLayout, notificationTimePicker);
            return root;
        }
        // Reached only through a break; getResourceName turns the missing id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the soft keyboard whenever the fragment detaches from its activity.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts an internal "Edit steps" event with no extras on every resume, not only on first
        // display.
        AnalyticsEvent event = new DefaultEvent();
        event.name = "Edit steps";
        event.internal = true;
        event.extras = null;
        AnalyticsHelper.postAnalyticsTask(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the user's pending edits when the fragment restarts, instead of reloading stored
        // values over them.
        if (hasUnsavedChanges) return;
        // Missing arguments or a missing key give an empty id; if no device or no settings come
        // back, the views keep their inflated state and deviceData is not replaced.
        String id = getArguments() != null ? getArguments().getString("deviceId", "") : "";
        DeviceData deviceData = GizmoApp.getRepository().getDevice(id);
        if (deviceData != null && deviceData.getDeviceSettings() != null) {
            this.deviceData = deviceData;
            this.deviceSettings = deviceData.getDeviceSettings();
            DeviceSettingsEntity deviceSettings = deviceData.getDeviceSettings();
            DeviceModel deviceModel = deviceData.getDeviceSpec();
            // The title uses the first kid profile's name when one exists; otherwise the layout's
            // title stays.
            if (deviceData.getFirstKidProfile() != null) {
                binding.headerBar.setTitleLabel(getString(R.string.kid_walking_screen_title,
                    deviceData.getFirstKidProfile().getName()));
            }

            // The VC200 model hides the whole reward row.
            if (deviceModel.belongsTo(DeviceModel.VC200)) {
                binding.rewardLayout.setVisibility(View.GONE);
            }

            // Regular models make the notification toggle visible; for other models its visibility
            // stays as laid out.
            if (deviceModel.belongsToRegular()) {
                binding.notificationToggle.setVisibility(View.VISIBLE);
            }

            binding.activateToggle.setChecked(deviceSettings.isActivityTrackingEnabled());
            // Dims or enables the settings and chooses which save button shows, matching the
            // stored on/off state.
            applyActivityState(deviceSettings.isActivityTrackingEnabled() ? ActivityState.ACTIVATED : ActivityState.DEACTIVATED);

            if (deviceSettings.isActivityTrackingEnabled()) {
                String reportTime = deviceSettings.getActivityTrackingReportTime();
                // Convert a stored 24 hour time into the 12 hour display form
                try {
                    // On a parse failure, or with no time stored, reportTime keeps the stored text,
                    // and the checks below try the other formats. Example: "14:30" becomes "02:30 PM".
                    Date date = new SimpleDateFormat("HH:mm", Locale.US).parse(reportTime);
                    reportTime = new SimpleDateFormat("hh:mm a", Locale.US).format(date);
                }
                catch (ParseException | NullPointerException pe) {
                    pe.printStackTrace();
                }

                // Filling these fields fires the text watchers, which call refreshSaveState; the
                // flag and buttons are reset at the end of this method.
                binding.stepGoalInput.setText(String.valueOf(deviceSettings.getActivityTrackingGoal()));
                binding.rewardInput.setText(deviceSettings.getActivityTrackingRewards());

                // Regular models take the toggle from the stored report flag; other models treat
                // any non-empty report time as notifications on.
                if (deviceModel.belongsToRegular()) {
                    binding.notificationToggle.setChecked(deviceSettings.isActivityTrackingReport());
                }
                else {
                    binding.notificationToggle.setChecked((!TextUtils.isEmpty(reportTime)));
                }

                // With no report time, notifications are forced off and the picker starts at the
                // current time.
                if (TextUtils.isEmpty(reportTime)) {
                    binding.notificationToggle.setChecked(false);
                    binding.notificationTimePicker.setCurrentTime();

                }
                else if (reportTime.matches("([0-1]?[0-9]|2[0-3]):[0-5][0-9] [A|P]M")) {
                    DateFormat df = new SimpleDateFormat("h:mm a", Locale.US);
                    try {
                        binding.notificationTimePicker.setTime(df.parse(reportTime));
                    }
                    catch (ParseException pe) {
                        Logger2.i(pe, "Caught:");
                    }
                }
                else if (reportTime.matches("([0-1]?[0-9]|2[0-3]):[0-5][0-9]")) {
                    DateFormat df = new SimpleDateFormat("h:mm", Locale.US);
                    try {
                        binding.notificationTimePicker.setTime(df.parse(reportTime));
                    }
                    catch (ParseException pe) {
                        Logger2.i(pe, "Caught:");
                    }
                }
                else if (reportTime.length() == 4) { // Show a 24 hour string
                    // Four characters without a colon, for example "0930": the first two digits
                    // become hour 9 and the last two become minute 30.
                    String[] result = {reportTime.substring(0, 2), reportTime.substring(2)};
                    binding.notificationTimePicker.setHour(Integer.parseInt(result[0]));
                    binding.notificationTimePicker.setMinute(Integer.parseInt(result[1]));
                }
            }
            else {
                // With tracking off, the reward counter starts at 0, legacy models default to
                // notifications on with the time row shown, and the picker starts at the current
                // time.
                String counterStr = getString(R.string.step_goal_reward_limit, 0);
                binding.rewardCounterText.setText(counterStr);
                binding.notificationToggle.setChecked(deviceModel.belongsToLegacies());
                binding.timeDailyNotificationLayout.setVisibility(deviceModel.belongsToLegacies() ? View.VISIBLE : View.GONE);
                binding.notificationTimePicker.setCurrentTime();

                // Shows the add button and hides update, reversing the DEACTIVATED layout that
                // applyActivityState set just above.
                binding.addOrEditButton.setVisibility(View.VISIBLE);
                binding.updateButton.setVisibility(View.GONE);
            }


            // The final time-row visibility follows the toggle as set above, overriding the legacy
            // setting from the inactive branch.
            binding.timeDailyNotificationLayout.setVisibility(binding.notificationToggle.isChecked() ? View.VISIBLE : View.GONE);
            binding.dailyNotificationTimeValue.setText(TimeFormatter.formatTime(binding.notificationTimePicker.getTimeAsString()));
            // The setters above fired the watchers and may have set the flag; clearing it and
            // disabling both buttons marks the freshly loaded state as unchanged.
            hasUnsavedChanges = false;
            binding.updateButton.setEnabled(false);
            binding.addOrEditButton.setEnabled(false);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to false when the argument is absent.
        fromDashboard = getArgumentsOrEmpty().getBoolean("fromDashboard", false);

        // Rewards are capped at 15 characters, and NameInputFilter is applied as well.
        binding.rewardInput.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(15),
            new NameInputFilter()
        });
        // Brings up a numeric keyboard; getStepGoal still guards against text that fails to parse.
        binding.stepGoalInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The toggles, the buttons and the time row act through listener objects that carry this
        // fragment and a fixed action code.
        binding.activateToggle.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));

        // Any step-goal edit re-evaluates whether the form differs from the stored settings.
        binding.stepGoalInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }
        });

        // A picker change updates the formatted time summary before the save state is refreshed.
        binding.notificationTimePicker.setOnTimeChangedListener((picker, hour, minute) -> {
            binding.dailyNotificationTimeValue.setText(TimeFormatter.formatTime(binding.notificationTimePicker.getTimeAsString()));
            refreshSaveState();
        });
        binding.rewardInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current reward length, for example "Pizza" gives 5; the
                // length filter keeps it at 15 or less.
                binding.rewardCounterText.setText(getString(R.string.step_goal_reward_limit, s.length()));
                refreshSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }
        });
        binding.notificationToggle.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.addOrEditButton.setOnClickListener(new ClickDispatcher(this, 11));
        binding.updateButton.setOnClickListener(new DispatchingClickListener2(this, 12));
        binding.timeDailyNotificationLayout.setOnClickListener(new ViewClickDispatcher(this, 8));
    }

    /**
     * ACTIVATED enables the inputs at full opacity and shows the add/edit button; DEACTIVATED
     * disables them at 20% opacity and shows the update button instead, and each state sets its
     * own description text.
     */
    public void applyActivityState(ActivityState state) {
        switch (state) {
            case ACTIVATED:
                binding.settingsLayout.setAlpha(1);
                binding.stepGoalInput.setEnabled(true);
                binding.notificationToggle.setEnabled(true);
                binding.rewardInput.setEnabled(true);
                binding.notificationTimePicker.setEnabled(true);
                binding.addOrEditButton.setVisibility(View.VISIBLE);
                binding.updateButton.setVisibility(View.GONE);
                binding.editWarningText.setText(R.string.step_counter_toggle_description_on);
                break;

            case DEACTIVATED:
                binding.settingsLayout.setAlpha((float) 0.2);
                binding.stepGoalInput.setEnabled(false);
                binding.notificationToggle.setEnabled(false);
                binding.rewardInput.setEnabled(false);
                binding.notificationTimePicker.setEnabled(false);
                binding.addOrEditButton.setVisibility(View.GONE);
                binding.updateButton.setVisibility(View.VISIBLE);
                binding.editWarningText.setText(R.string.step_counter_toggle_description_off);
                break;
        }
    }

    public boolean hasUnsavedChanges() {
        if (deviceSettings != null) {
            // True when the on/off switch differs from the stored flag; with the switch off only
            // this difference counts, so edits to the disabled fields are ignored.
            boolean enabledFlag = deviceSettings.isActivityTrackingEnabled() != binding.activateToggle.isChecked();
            if (binding.activateToggle.isChecked()) {
                // With the switch on, the goal, reward and report time are compared as well; an
                // unparsable goal compares as 0, and a report time of "" (toggle off) against a
                // stored time counts as a change.
                return (enabledFlag ||
                    deviceSettings.getActivityTrackingGoal() != getStepGoal() ||
                    !StringUtils2.equalsNullSafe(deviceSettings.getActivityTrackingRewards(), binding.rewardInput.getValue()) ||
                    !StringUtils2.equalsNullSafe(deviceSettings.getActivityTrackingReportTime(), getReportTime()));
            }
            else {
                return enabledFlag;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Checks run in order: settings present, switch off (always valid), non-empty goal, then a
     * goal from 1 to 50000. For example, "60000" shows the range toast with bounds 1 and 50000 and
     * returns false; "0" fails the same way.
     */
    public boolean validateInput() {
        if (deviceSettings == null) {
            Context context = getContext();
            Toast.makeText(context, context.getString(R.string.general_error_try_again), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!binding.activateToggle.isChecked()) {
            // when the switch is off, we know that the inputs are valid.
            return true;
        }
        if (binding.stepGoalInput.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (binding.stepGoalInput.getText().toString().trim().isEmpty()) {
            Context context = getContext();
            Toast.makeText(context, context.getString(R.string.step_goal_empty_error), Toast.LENGTH_LONG).show();
            return false;
        }
        int steps = getStepGoal();
        if (steps > 50000 || steps < 1) {
            String tempError = String.format(getString(R.string.step_goal_too_high_error), 1, 50000);
            Toast.makeText(getContext(), tempError, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for empty, non-numeric or int-overflowing text, which validateInput then rejects
     * as below 1.
     */
    public int getStepGoal() {
        try {
            return Integer.parseInt(binding.stepGoalInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            // do nothing
        }
        return 0;
    }

    /**
     * Regular models use a colon and others do not: hour 7 and minute 5 give "07:05" or "0705".
     * With the toggle off the result is "". Needs deviceData loaded by onStart.
     */
    public String getReportTime() {
        if (binding.notificationToggle.isChecked()) {
            String format = deviceData.getDeviceSpec().belongsToRegular() ? ":" : "";
            return String.format(Locale.US, "%02d" + format + "%02d", binding.notificationTimePicker.getHour(), binding.notificationTimePicker.getMinute());
        }
        else {
            return "";
        }
    }

    /**
     * A failure shows the generic error dialog, then still continues to the navigation below when
     * the fragment is attached.
     */
    public void onSettingsSaved(boolean success, DeviceSettingsEntity result) {
        if (!success) {
            CommonDialogs.genericErrorDialog(getActivity()).show();
        }

        // Navigation needs the fragment attached, so a callback that arrives after removal stops
        // here.
        if (!isAdded()) return;

        // With tracking off or no result, two screens are popped; when opened from the dashboard,
        // one is popped; otherwise the step count opens for this device.
        if (result == null || !result.isActivityTrackingEnabled()) {
            getNavigationCallback().navigateBack();
            getNavigationCallback().navigateBack();
        }
        else if (fromDashboard) {
            getNavigationCallback().navigateBack();
        }
        else {
            getNavigationCallback().showStepCount(deviceData.getDevice().getId());
        }
    }

    /**
     * Called from every input listener. The update button needs only a difference, while the
     * add/edit button also needs validateInput to pass, and validateInput can show a toast.
     */
    public void refreshSaveState() {
        hasUnsavedChanges = hasUnsavedChanges();
        binding.updateButton.setEnabled(hasUnsavedChanges);
        binding.addOrEditButton.setEnabled(validateInput()&&hasUnsavedChanges);
    }

    public enum ActivityState {
        DEACTIVATED,
        ACTIVATED
    }

    @Override
    public boolean matches(Matchable other) {
        // When edits are pending, shows a discard-changes dialog for the other target, clears the
        // flag so a following call passes, and returns true; otherwise returns false without a
        // dialog.
        boolean result = false;
        if (hasUnsavedChanges) {
            CheckChangesDialogs.createDiscardChangesDialog(
                getContext(), other
            ).show();
            hasUnsavedChanges = false;
            result = true;
        }
        return result;
    }

}

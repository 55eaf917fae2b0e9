/*
 * Screen for turning a device's step counter on or off and for editing its step goal, reward text
 * and daily notification time. onStart loads the device from the app's data manager, and
 * populateFromDevice copies its settings into the form. Listeners set up in onActivityCreated then
 * recompute, on each edit, whether the form differs from the loaded settings and which buttons are
 * enabled. The save button validates the form, writes it into stepSettings via saveSettings and
 * hands it to DeviceSettingsSaver, whose callback onSettingsResult leaves the screen. The
 * updatePending flag kept by those listeners lets a back press be intercepted with an
 * unsaved-changes dialog.
 */
package com.cybemex.gizmoguard.flow.main.kids.walking;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.AppFlags;
import unnamed.BackPressHandler;
import unnamed.BaseFragment;
import unnamed.Device;
import unnamed.DeviceModel;
import unnamed.DeviceSettings;
import unnamed.DeviceSettingsSaver;
import unnamed.KeyboardUtils;
import unnamed.LoadingDialog;
import unnamed.SafeInputFilter;
import unnamed.SettingsListener;
import unnamed.SnackbarBuilder;
import unnamed.TextFieldValidator;
import unnamed.TimeFormatter;
import unnamed.UnsavedChangesDialog;
import unnamed.ValueUtils;
import unnamed.ViewAnimator;
import unnamed.WalkingEvents;

/**
 * Acts as the settings callback for its own saves and as the back-press handler that guards
 * unsaved edits.
 */
public class KidWalkingAddOrEditFragment
        extends BaseFragment
        implements SettingsListener, BackPressHandler
{

    @BindView(R.id.etKidWalkingAddOrEdit_StepGoal)
    public EnhancedInputEditText etStepGoal;
    @BindView(R.id.etKidWalkingAddOrEdit_Reward)
    public EnhancedInputEditText etReward;
    @BindView(R.id.tpKidWalkingAddOrEdit_Notification)
    public DecentTimePicker tpNotification;
    @BindView(R.id.btKidWalkingAddOrEdit)
    public Button btAddOrEdit;
    @BindView(R.id.btUpdate)
    public Button btUpdate;
    @BindView(R.id.tvKidWalkingAddOrEdit_Activate)
    public TextView tvActivate;
    @BindView(R.id.swKidWalkingAddOrEdit_ActivateOn)
    public ToggleButton swActivate;
    @BindView(R.id.TvWalkingAddOrEdit_RewardCounter)
    public TextView tvTxtCounter;

    @BindView(R.id.rlKidWalkingAddOrEdit_Reward)
    public RelativeLayout rlReward;
    @BindView(R.id.llKidWalkingSettings)
    public LinearLayout llKidWalkingSettings;

    @BindView(R.id.swKidWalkingAddOrEdit_Notification)
    public ToggleButton notificationSwitch;

    @BindView(R.id.LayoutDailyNotification)
    public RelativeLayout mDailyNotificationsLayout;
    @BindView(R.id.dailyNotificationTimeValue)
    public TextView mDailyNotificationsValue;

    @BindView(R.id.kid_walking_edit_warning_tv)
    public TextView warningTv;

    @BindView(R.id.headerBar)
    public HeaderActionBar headerActionBar;

    @BindView(R.id.time_daily_notification_layout)
    public RelativeLayout dailyNotificationsValueContainer;
    /**
     * Kept from onCreateView so setArrowSelected can look up views that are not bound fields.
     */
    public View rootView;
    /**
     * True when the form differs from stepSettings; recomputed by updateButtons and the activate
     * switch listener, and cleared after a repopulate and when the unsaved-changes dialog is
     * shown.
     */
    public boolean updatePending = false;
    /**
     * Read from the arguments in onCreateView; decides whether a finished save goes to the
     * dashboard or just back.
     */
    public boolean fromDashboard;
    /**
     * Both this and stepSettings stay null until populateFromDevice finds a device with settings;
     * stepSettings is what the form is compared against and what saveSettings writes into.
     */
    public Device device;
    public DeviceSettings stepSettings;
    /**
     * Whether the notification time panel is expanded; flipped by each tap on the time row.
     */
    public boolean timeExpanded = false;

    /**
     * Static entry point used by the text watchers, which run inside anonymous classes; it only
     * forwards to updateButtons.
     */
    public static void requestRefresh(KidWalkingAddOrEditFragment fragment)
    {
        fragment.updateButtons();
    }

    /**
     * Both arguments are read back later: deviceId in onStart and fromDashboard in onCreateView,
     * with defaults of an empty id and false.
     */
    public static KidWalkingAddOrEditFragment newInstance(String deviceId, boolean fromDashboard)
    {
        KidWalkingAddOrEditFragment fragment = new KidWalkingAddOrEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        args.putString("deviceId", deviceId);
        args.putBoolean("fromDashboard", fromDashboard);

        return fragment;
    }

    /**
     * Called by DeviceSettingsSaver after either save path. The loading dialog is dismissed here
     * only on failure, and the screen navigates away whether or not the save succeeded, as long as
     * the fragment is still attached.
     */
    @Override
    public void onSettingsResult(boolean success, DeviceSettings settings)
    {
        if (!success)
        {
            LoadingDialog.get(getLifecycleActivity()).dismiss();
        }

        // Skip navigation when the result arrives after the fragment has been removed from its
        // activity.
        if (!isAdded())
        {
            return;
        }

        if (fromDashboard)
        {
            navigateToDashboard();
        }
        else
        {
            navigateBack();
        }
    }

    /**
     * Click handler of btUpdate, which applyActivationState shows only in the deactivated state.
     * It saves only the change from an activated counter to a switch turned off; in any other
     * combination the tap does nothing.
     */
    @OnClick
    public void disableStep()
    {
        if (stepSettings != null)
        {
            if (stepSettings.isActivated() && !swActivate.isChecked())
            {
                deactivateStepCounter();
            }
        }
    }

    /**
     * Consumes a back press while edits are pending by showing the unsaved-changes dialog,
     * anchored to the save button and given the callback. The new layout uses the generic dialog,
     * and the old one names the kid's profile.
     */
    @Override
    public boolean handleBackPress(BackPressHandler callback)
    {
        if (updatePending)
        {
            if (AppFlags.isNewLayout())
            {
                UnsavedChangesDialog.create(getContext(), btAddOrEdit, callback).show();
            }
            else
            {
                UnsavedChangesDialog.createForDevice(getContext(), btAddOrEdit, callback, device.getProfile().getName()).show();
            }
            // Clearing the flag means the next back press returns false and is not intercepted
            // again, unless another edit sets it.
            updatePending = false;
            return true;
        }

        return false;
    }

    /**
     * Shows or hides the editable settings for the switch state. In the new layout the settings
     * block is hidden entirely when deactivated; in the old layout it stays visible at 20% opacity
     * with its inputs disabled. In both layouts the save button and the deactivate button are
     * swapped, so one is visible and the other gone.
     */
    public final void applyActivationState(ActivationState state)
    {
        switch (state)
        {
            case ACTIVATED:
                if (AppFlags.isNewLayout())
                {
                    llKidWalkingSettings.setVisibility(View.VISIBLE);
                }
                else
                {
                    llKidWalkingSettings.setAlpha(1.0f);
                    etStepGoal.setEnabled(true);
                    notificationSwitch.setEnabled(true);
                    etReward.setEnabled(true);
                    tpNotification.setEnabled(true);
                }

                btAddOrEdit.setVisibility(View.VISIBLE);
                btUpdate.setVisibility(View.GONE);

                // The explanatory text under the switch changes only when warnings are enabled.
                if(AppFlags.isWarningsEnabled()) {
                    warningTv.setText(R.string.step_counter_toggle_description_on);
                }

                break;
            case DEACTIVATED:
                if (AppFlags.isNewLayout())
                {
                    llKidWalkingSettings.setVisibility(View.GONE);
                }
                else
                {
                    llKidWalkingSettings.setAlpha(0.2f);
                    etStepGoal.setEnabled(false);
                    notificationSwitch.setEnabled(false);
                    etReward.setEnabled(false);
                    tpNotification.setEnabled(false);
                }

                btAddOrEdit.setVisibility(View.GONE);
                btUpdate.setVisibility(View.VISIBLE);

                if(AppFlags.isWarningsEnabled()) {
                    warningTv.setText(R.string.step_counter_toggle_description_off);
                }

                break;
        }
    }

    /**
     * Compares the form with the loaded settings. With the switch off only the activation flag
     * counts, so leftover goal or reward text is ignored; with it on, the goal, reward and
     * formatted notification time are compared too. Example: settings activated with goal 5000 and
     * the user types 6000, so getStepGoal returns 6000 and the result is true. Returns false
     * before any settings are loaded.
     */
    public final boolean hasPendingChanges()
    {
        if (stepSettings == null)
        {
            return false;
        }

        boolean activationChanged = stepSettings.isActivated() != swActivate.isChecked();
        if (swActivate.isChecked())
        {
            return activationChanged ||
                    stepSettings.getStepGoal() != getStepGoal() ||
                    !ValueUtils.equalsSafely(stepSettings.getReward(), etReward.getValue()) ||
                    !ValueUtils.equalsSafely(stepSettings.getNotificationTime(), getNotificationTime());
        }

        return activationChanged;
    }

    /**
     * Used both by the save click and by updateButtons after each edit, so an out-of-range goal
     * raises its snackbar while the user is still typing. A deactivated switch needs no goal and
     * always passes, while missing settings fail with a generic error.
     */
    public final boolean isInputValid()
    {
        if (stepSettings == null)
        {
            SnackbarBuilder.errorSnackbar(getContext(), R.string.general_error_try_again).show();
            return false;
        }

        if (!swActivate.isChecked())
        {
            return true;
        }

        if (TextFieldValidator.isEmpty(etStepGoal))
        {
            // No mostrar mensaje si esta vacio
            return false;
        }

        if (TextFieldValidator.isEmpty(etStepGoal))
        {
            SnackbarBuilder.messageSnackbar(getContext(), R.string.step_goal_empty_error).show();
            return false;
        }

        int stepGoal = getStepGoal();
        // Allowed goals are 1 to 50000 inclusive. 0 also stands for text getStepGoal could not
        // parse, for example 99999999999, which overflows int and so fails here. The same bounds
        // fill the message placeholders.
        if (stepGoal > 50000 || stepGoal < 1)
        {
            String errorText = String.format(getString(R.string.step_goal_too_high_error), 1, 50000);
            SnackbarBuilder.textSnackbar(getContext(), errorText).show();
            return false;
        }

        return true;
    }

    /**
     * Clears the counter's goal, reward and time and saves at once, without going through
     * saveSettings; the result arrives in onSettingsResult. If the counter was not activated or
     * the switch is on, it only navigates back.
     */
    public final void deactivateStepCounter()
    {
        if (stepSettings.isActivated() && !swActivate.isChecked())
        {
            //turn off because step activation and switch.
            stepSettings.setActivated(false);
            stepSettings.setReward(null);
            stepSettings.setNotificationTime(null);
            stepSettings.setStepGoal(0);
            DeviceSettingsSaver.save(getContext(), device, stepSettings, this);
        }
        else
        {
            navigateBack();
        }
    }

    /**
     * Returns 0 for empty or non-numeric text and for values beyond int range, since parseInt
     * throws in those cases; callers treat 0 as invalid.
     */
    public final int getStepGoal()
    {
        int stepGoal;
        try
        {
            stepGoal = Integer.parseInt(etStepGoal.getText().toString());
        }
        catch (NumberFormatException e)
        {
            stepGoal = 0;
        }
        return stepGoal;
    }

    /**
     * Formats the picker time for the device, or returns an empty string when the notification
     * switch is off. GP3, ZW20 and DW models get a colon, so 7:05 becomes "07:05"; other models
     * get "0705". Locale.US keeps the digits ASCII. This string is what hasPendingChanges compares
     * against the stored time and what saveSettings stores.
     */
    public final String getNotificationTime()
    {
        if (notificationSwitch.isChecked())
        {
            String divider = "";
            if (device.getModel() == DeviceModel.GP3 || device.getModel() == DeviceModel.ZW20 || device.getModel() == DeviceModel.DW)
            {
                divider = ":";
            }

            return String.format(Locale.US,
                    "%02d%s%02d",
                    tpNotification.getHour(),
                    divider,
                    tpNotification.getMinute());
        }

        return "";
    }

    /**
     * Listeners are attached here, after onCreateView has bound the views, and each of them feeds
     * the pending-change and button-enable logic.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Toggling activation also swaps the visible buttons; only btUpdate's enabled state is
        // recomputed here.
        swActivate.setOnCheckedChangeListener((compoundButton, on) -> {
            applyActivationState(on ? ActivationState.ACTIVATED : ActivationState.DEACTIVATED);
            updatePending = hasPendingChanges();
            btUpdate.setEnabled(updatePending);
        });

        etStepGoal.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                requestRefresh(KidWalkingAddOrEditFragment.this);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        tpNotification.setOnTimeChangedListener((timePicker, hourOfDay, minute) -> updateButtons());
        etReward.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The counter shows the current reward length, which the filters set in
                // onCreateView cap at 15 characters.
                tvTxtCounter.setText(getString(R.string.step_goal_reward_limit, s.length()));
                requestRefresh(KidWalkingAddOrEditFragment.this);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // The time row is shown only while notifications are on, and the time only counts as a
        // change then, so the buttons are refreshed.
        notificationSwitch.setOnCheckedChangeListener((compoundButton, on) -> {
            dailyNotificationsValueContainer.setVisibility(on ? View.VISIBLE : View.GONE);
            updateButtons();
        });
    }

    /**
     * Save button handler: after validation, saveSettings copies the form into stepSettings, then
     * the saver sends it and reports back through onSettingsResult.
     */
    @OnClick
    public void onClick()
    {
        KeyboardUtils.hideKeyboard(getLifecycleActivity());

        if (!isInputValid())
        {
            return;
        }

        saveSettings();
        DeviceSettingsSaver.save(getContext(), device, stepSettings, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_kid_walking_add_or_edit, container, false);
        ButterKnife.bind(this, rootView);
        // The layout is bound first because the filter and input-type calls below use fields that
        // ButterKnife.bind fills in.
        fromDashboard = getArgs().getBoolean("fromDashboard", false);
        // Limits the reward to 15 characters, matching the limit shown by the counter text the
        // reward watcher updates.
        etReward.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15),
                new SafeInputFilter()});
        etStepGoal.setInputType(InputType.TYPE_CLASS_NUMBER);
        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Hides the keyboard when the fragment leaves its activity.
        KeyboardUtils.hideKeyboard(getLifecycleActivity());
    }

    /**
     * Runs on each start, so returning to the screen reloads the form from the data manager's
     * current device and drops unsaved edits. If no device with settings is found,
     * populateFromDevice leaves the form unchanged.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        String deviceId = getArgs().getString("deviceId", "");
        populateFromDevice(GizmoApp.getDataManager().getDevice(deviceId));
    }

    /**
     * Toggles the notification time panel. When collapsing, the chosen time is copied into the
     * summary label; while expanded the label is blank because the picker shows the time itself.
     * The arrow is set from the value before the flip, and setArrowSelected inverts it, so
     * expanding from collapsed (false) selects the arrow.
     */
    @OnClick
    public void onTimeGoalDurationClick()
    {
        if (timeExpanded)
        {
            ViewAnimator.collapse(mDailyNotificationsLayout, false);
            mDailyNotificationsValue.setText(TimeFormatter.format(tpNotification.getTimeAsString()));
        }
        else
        {
            ViewAnimator.expand(mDailyNotificationsLayout, false);
            mDailyNotificationsValue.setText("");
        }
        setArrowSelected(R.id.TimeGoalDuration_Arrow, timeExpanded);
        timeExpanded = !timeExpanded;
    }

    /**
     * Copies a device's settings into the form and resets the pending state. Does nothing when the
     * device or its settings are null, so device and stepSettings keep any earlier values.
     */
    public final void populateFromDevice(@Nullable Device device)
    {
        if (device != null && device.getSettings() != null)
        {
            DeviceSettings settings = device.getSettings();
            this.device = device;
            stepSettings = settings;

            if (AppFlags.isWarningsEnabled() && this.device.getProfile() != null)
            {
                headerActionBar.setTitleLabel(getString(R.string.kid_walking_screen_title, this.device.getProfile().getName()));
            }

            // VC200 devices get no reward field.
            if (device.getModel() == DeviceModel.VC200)
            {
                rlReward.setVisibility(View.GONE);
            }

            // Only GP3, ZW20 and DW models show the notification switch and store an explicit
            // enabled flag; for other models the switch state is taken from whether a time is
            // stored.
            if (device.getModel() == DeviceModel.GP3 || device.getModel() == DeviceModel.ZW20 || device.getModel() == DeviceModel.DW)
            {
                notificationSwitch.setVisibility(View.VISIBLE);
            }

            // applyActivationState is also called directly because the switch listener does not
            // run when the checked state is unchanged.
            swActivate.setChecked(settings.isActivated());
            applyActivationState(settings.isActivated() ? ActivationState.ACTIVATED : ActivationState.DEACTIVATED);

            if (settings.isActivated())
            {
                // The stored time comes in one of three shapes, each parsed below: "7:30 PM" by
                // the first pattern, "19:30" by the second, and four digits such as "1930", split
                // into hour 19 and minute 30. Any other non-empty value leaves the picker as it
                // was.
                String sharedTime = settings.getNotificationTime();
                if(AppFlags.isNewLayout()) {
                    btAddOrEdit.setText(getString(R.string.btn_save));
                }
                // These setText calls fire the text watchers, which recompute the buttons
                // mid-load; the reset at the end of this method overrides those intermediate
                // results.
                etStepGoal.setText(String.valueOf(settings.getStepGoal()));
                etReward.setText(settings.getReward());

                if (device.getModel() == DeviceModel.GP3 || device.getModel() == DeviceModel.ZW20 || device.getModel() == DeviceModel.DW)
                {
                    notificationSwitch.setChecked(settings.isNotificationEnabled());
                }
                else
                {
                    notificationSwitch.setChecked(!TextUtils.isEmpty(sharedTime));
                }

                if (TextUtils.isEmpty(sharedTime))
                {
                    //if API shared time is empty or null notification result disabled
                    notificationSwitch.setChecked(false);
                    tpNotification.resetTime();
                }
                else if (sharedTime.matches("([0-1]?[0-9]|2[0-3]):[0-5][0-9] [A|P]M"))
                {
                    //shared time 12hours format
                    tpNotification.setTime(sharedTime, "h:mm a", Locale.US);
                }
                else if (sharedTime.matches("([0-1]?[0-9]|2[0-3]):[0-5][0-9]"))
                {
                    //shared time 24hours format
                    tpNotification.setTime(sharedTime, "H:mm", Locale.US);
                }
                else if (sharedTime.length() == 4)
                {
                    String sharedTime24 = sharedTime.substring(0, 2);
                    String sharedTimeMin = sharedTime.substring(2);
                    String[] parts = { sharedTime24, sharedTimeMin };
                    tpNotification.setHour(Integer.parseInt(parts[0]));
                    tpNotification.setMinute(Integer.parseInt(parts[1]));
                }
            }
            else
            {
                // A counter that is not activated starts with a zero reward count, the default
                // time, and notifications on only for models outside GP3, ZW20 and DW.
                tvTxtCounter.setText(getString(R.string.step_goal_reward_limit, 0));
                notificationSwitch.setChecked(device.getModel() != DeviceModel.GP3 && device.getModel() != DeviceModel.ZW20 && device.getModel() != DeviceModel.DW);
                dailyNotificationsValueContainer.setVisibility(device.getModel() != DeviceModel.GP3 && device.getModel() != DeviceModel.ZW20 && device.getModel() != DeviceModel.DW ? View.VISIBLE : View.GONE);
                tpNotification.resetTime();
                btAddOrEdit.setVisibility(View.VISIBLE);
                btUpdate.setVisibility(View.GONE);
            }

            // Final visibility follows the switch as now set, whichever branch ran.
            dailyNotificationsValueContainer.setVisibility(notificationSwitch.isChecked() ? View.VISIBLE : View.GONE);
            mDailyNotificationsValue.setText(TimeFormatter.format(tpNotification.getTimeAsString()));

            // Whatever the watchers computed while fields were being filled, a freshly loaded form
            // has no pending changes and both action buttons start disabled.
            updatePending = false;
            btUpdate.setEnabled(false);
            btAddOrEdit.setEnabled(false);
        }
    }

    /**
     * Central refresh after any edit: the deactivate button needs only a difference from the
     * loaded settings, while the save button also needs valid input. isInputValid is evaluated
     * first, so its snackbar can appear even when nothing changed.
     */
    public final void updateButtons()
    {
        updatePending = hasPendingChanges();
        btUpdate.setEnabled(updatePending);
        btAddOrEdit.setEnabled(isInputValid() && updatePending);
    }

    /**
     * Copies the form into stepSettings before a save and logs an analytics toggle event either
     * way. Turning off clears reward, goal and the notification flag but keeps the stored time.
     * Turning on takes the reward and goal from the form; the time is replaced only when
     * getNotificationTime is non-empty, and the enabled flag is then set only for GP3, ZW20 and DW
     * models.
     */
    public final void saveSettings()
    {
        if (stepSettings == null)
        {
            return;
        }

        if (!swActivate.isChecked())
        {
            stepSettings.setActivated(false);
            AnalyticsTracker.track(WalkingEvents.toggle(false));

            stepSettings.setReward(null);
            stepSettings.setNotificationTime(stepSettings.getNotificationTime());
            stepSettings.setStepGoal(0);
            stepSettings.setNotificationEnabled(false);
            return;
        }

        stepSettings.setActivated(true);
        AnalyticsTracker.track(WalkingEvents.toggle(true));
        stepSettings.setReward(etReward.getValue());
        stepSettings.setNotificationTime(stepSettings.getNotificationTime());
        stepSettings.setStepGoal(getStepGoal());
        stepSettings.setNotificationEnabled(false);

        String notificationTime = getNotificationTime();
        // An empty string means the notification switch is off, so the stored time is left in
        // place.
        if (TextUtils.isEmpty(notificationTime))
        {
            stepSettings.setNotificationTime(stepSettings.getNotificationTime());
            stepSettings.setNotificationEnabled(false);
        }
        else
        {
            stepSettings.setNotificationTime(notificationTime);
            stepSettings.setNotificationEnabled(device.getModel() == DeviceModel.GP3 || device.getModel() == DeviceModel.ZW20 || device.getModel() == DeviceModel.DW);
        }
    }

    /**
     * Sets the arrow's selected state to the opposite of the given flag; a missing view is
     * ignored.
     */
    public final void setArrowSelected(int viewId, boolean selected)
    {
        ImageView imageView = (ImageView)rootView.findViewById(viewId);
        if (imageView != null)
        {
            imageView.setSelected(!selected);
        }
    }

    /**
     * The two visual states of the form, chosen from the activate switch or from the loaded
     * settings.
     */
    public enum ActivationState
    {
        DEACTIVATED, ACTIVATED,
    }
}

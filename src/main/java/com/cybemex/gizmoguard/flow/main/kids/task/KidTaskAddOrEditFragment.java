/*
 * Builds and submits the add-or-edit form for a child device's to-do task, covering name, reward,
 * goal duration, alarm, active state and a one-time or repeating (daily, weekly, monthly)
 * schedule. newInstance puts the task and device into static fields before the fragment exists;
 * onViewCreated then creates the weekday picker and sets edit mode, onActivityCreated prepares
 * snackbars and pickers, and onStart wires listeners, clicks the default choices and either
 * creates a new task or loads the stored one into the views. Each change goes back through
 * updateSubmitState or fillTask, which validate the form, toggle the submit button and copy view
 * values into the shared static task. onClick runs a last validation and hands the task and
 * computed schedule date to TaskRemover to add or update it, closing the screen on success.
 */
package com.cybemex.gizmoguard.flow.main.kids.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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

import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.widget.DayInMonthPicker;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Checks;
import unnamed.Task;
import unnamed.DeviceModel;
import unnamed.BackPressHandler;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.SnackbarBuilder;
import unnamed.AppFlags;
import unnamed.Device;
import unnamed.KeyboardUtils;
import unnamed.UnsavedChangesDialog;
import unnamed.Fonts;
import unnamed.TaskRemover;
import unnamed.TaskEvents;
import unnamed.TaskErrorDialog;
import unnamed.CharacterFilter;
import unnamed.ViewExpander;
import unnamed.AnalyticsTracker;
import unnamed.TimeFormatter;

/**
 * Suppresses the lint warning about switching on resource ids, since the class binds views and
 * click handlers through ButterKnife resource ids.
 */
@SuppressLint("NonConstantResourceId")
public class KidTaskAddOrEditFragment extends BaseFragment implements BackPressHandler {
    /**
     * Log tag built from the simple class name, used by every Logger call in this class.
     */
    public static final String TAG = KidTaskAddOrEditFragment.class.getSimpleName();

    /**
     * Static entry points that TaskRemover callbacks in onClick use to close this fragment once
     * the add or update succeeds; both currently end in the same closeScreen call.
     */
    public static void finishAfterAdd(KidTaskAddOrEditFragment fragment) {
        fragment.closeScreen();
    }

    public static void finishAfterEdit(KidTaskAddOrEditFragment fragment) {
        fragment.closeScreen();
    }

    @BindView(R.id.btKidTaskAddOrEdit)
    public Button           btAddOrEdit;
    @BindView(R.id.rbTaskRecurrence_oneTime)
    public CompoundButton   btOneTime;
    @BindView(R.id.rbTaskRecurrence_repeat)
    public CompoundButton   btRepeat;
    @BindView(R.id.btKidTaskAddOrEdit_Daily)
    public EnhancedChoice   btDaily;
    @BindView(R.id.btKidTaskAddOrEdit_Weekly)
    public EnhancedChoice   btWeekly;
    @BindView(R.id.btKidTaskAddOrEdit_Monthly)
    public EnhancedChoice   btMonthly;
    @BindView(R.id.etKidTaskAddOrEdit_Name)
    public EditText         etTaskName;
    /**
     * Free-text reward message, limited to 15 characters in onViewCreated, with its length shown
     * in _rewardLengthCounter.
     */
    @BindView(R.id.etKidTaskAddOrEdit_Reward)
    public EditText         _rewardMessage;
    @BindView(R.id.llKidTaskAddOrEdit_OneTime_Date)
    public RelativeLayout   llOneTimeDate;
    @BindView(R.id.llKidTaskAddOrEdit_OneTime_Time)
    public RelativeLayout   llOneTimeTime;
    @BindView(R.id.rlKidTaskAddOrEdit_Recurrence_Repeat_Frequency)
    public LinearLayout     llRepeatFrequency;
    /**
     * Row holding the activate switch; onViewCreated shows it only when the toggle style flag is
     * on and the device model is GP3, ZW20 or DW.
     */
    @BindView(R.id.rlKidTaskAddOrEdit_Activate)
    public RelativeLayout   toggleTodoLayout;
    @BindView(R.id.swKidTaskAddOrEdit_ActivateOn)
    public ToggleButton     swActivate;
    @BindView(R.id.tvKidTaskAddOrEdit_Activate)
    public TextView         tvActivate;
    @BindView(R.id.headerBar)
    public HeaderActionBar  _headerActionBar;
    @BindView(R.id.llKidTaskAddOrEdit_Monthly_Time)
    public LinearLayout     llMonthly;
    @BindView(R.id.llKidTaskAddOrEdit_Daily_Time)
    public RelativeLayout   llDailyTime;
    @BindView(R.id.llKidTaskAddOrEdit_Weekly_Time)
    public LinearLayout     llWeeklyTime;
    @BindView(R.id.dtKidTaskAddOrEdit_Daily_Time)
    public DecentTimePicker tpDailyTime;
    @BindView(R.id.dtKidTaskAddOrEdit_OneTime_Time)
    public DecentTimePicker tpOneTime;
    @BindView(R.id.tpKidTaskAddOrEdit_Goal)
    public DecentTimePicker tpGoal;
    @BindView(R.id.OneTime_DateValue)
    public TextView         mOneTime_DateValue;
    @BindView(R.id.OneTime_TimeValue)
    public TextView         mOneTime_TimeValue;
    @BindView(R.id.Daily_TimeValue)
    public TextView         mDailyTimeValue;
    @BindView(R.id.TimeGoalDurationValue)
    public TextView         mtimeGoalDurationValue;
    @BindView(R.id.OneTime_DatePicker)
    public LinearLayout     layoutOneTime_DatePicker;
    @BindView(R.id.OneTime_TimePicker)
    public LinearLayout     layoutOneTime_TimePicker;
    @BindView(R.id.Daily_TimePicker)
    public LinearLayout     layoutDailyTimePicker;
    @BindView(R.id.TimeGoalDurationPicker)
    public LinearLayout     layoutTimeGoalDurationPicker;
    @BindView(R.id.dayInMonthPicker)
    public DayInMonthPicker _dayInMonthPicker;
    @BindView(R.id.trueRewardLayout)
    public ViewGroup        trueRewardLayout;
    @BindView(R.id.cbKidTaskAddOrEdit_PlayAlarm)
    public ToggleButton     cbPlayAlarm;
    @BindView(R.id.tvKidTaskAddOrEdit_Reward)
    public TextView         tvReward;
    @BindView(R.id.rlKidTaskAddOrEdit_Reward)
    public RelativeLayout   rlReward;
    @BindView(R.id.rlKidTaskAddOrEdit_Goal)
    public RelativeLayout   rlDuration;
    @BindView(R.id.reminderName_counter)
    public TextView         _nameLengthCounter;
    @BindView(R.id.TvTaskAddOrEdit_RewardCounter)
    public TextView         _rewardLengthCounter;
    @BindView(R.id.dtKidTaskAddOrEdit_OneTime_Date)
    public DatePicker dpOneTime;
    @BindView(R.id.taskRecurrence_oneTime)
    public LinearLayout _taskRecurrence_oneTime;

    /**
     * Either "one_time" or "repeat" once onStart has run; it is empty before that, and fillTask
     * writes no schedule while it matches neither value.
     */
    public String recurrenceType = "";
    /**
     * One of "daily", "weekly" or "monthly" for repeating tasks; onStart clicks the daily choice
     * when it is still empty, so a repeat task starts out daily.
     */
    public String frequency      = "";
    /**
     * True when the task passed in already has a server id; in that mode most change listeners
     * just enable the submit button instead of refilling the task.
     */
    public boolean isEdit;

    /**
     * Created in onViewCreated, so onActivityCreated and onStart, which call into it, depend on
     * onViewCreated having run first.
     */
    public WeekdayPicker       weekdayPicker;
    /**
     * Error snackbar for a one-time date in the past; it is only built when the new design flag is
     * on, so every use checks it for null or goes through dismissIfShown.
     */
    public SnackbarBuilder pastWarningSnackbar;
    /**
     * Persistent info snackbar shown while the chosen day of month is 29 or higher, warning that
     * shorter months lack that day.
     */
    public SnackbarBuilder monthWarningSnackbar;

    /**
     * Static, so all instances share one task and device; newInstance sets them and a fragment
     * recreated later sees whatever values were stored last.
     */
    public static Task   task;
    public static Device device;
    /**
     * Start date sent with the task to TaskRemover; fillTask sets it only for repeating schedules,
     * so a one-time task leaves the previous value in place.
     */
    public static String scheduleDate;

    /**
     * Stores the arguments in the static fields rather than in a Bundle, then returns a fresh
     * fragment that reads them during its lifecycle.
     */
    public static KidTaskAddOrEditFragment newInstance(Task task1, Device device1) {
        task = task1;
        device = device1;
        return new KidTaskAddOrEditFragment();
    }

    /**
     * A name made only of whitespace counts as empty because it is trimmed before the check.
     */
    public final boolean isNameFilled() {
        return !TextUtils.isEmpty(etTaskName.getText().toString().trim());
    }

    /**
     * Enables submit based on the name alone, skipping the weekly-day and goal-time rules that
     * updateSubmitState applies.
     */
    public final void updateSubmitButton() {
        final boolean nameFilled = isNameFilled();
        btAddOrEdit.setEnabled(nameFilled);
    }

    /**
     * The arrow is marked selected when the section is about to open: callers pass the expanded
     * state from before they flip it, so expanded=false (opening) gives selected=true. Nothing
     * happens if the view is gone or the id is not found.
     */
    public final void rotateArrow(int view_id, boolean expanded) {
        final View current = getView();
        if (current == null)
            return;
        final ImageView toRotate = current.findViewById(view_id);
        if (toRotate != null)
            toRotate.setSelected(!expanded);
    }

    /**
     * Reads the date picker's year, month and day into a Calendar and shows it as "MM/dd/yyyy"
     * under the new design, otherwise as a long month name, day and year.
     */
    @SuppressLint("SimpleDateFormat")
    public final void updateOneTimeDateText() {
        int day = dpOneTime.getDayOfMonth();
        int month = dpOneTime.getMonth();
        int year = dpOneTime.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        DateFormat dateFormat;
        if (AppFlags.isNewDesign()) {
            dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        }

        String date = dateFormat.format(calendar.getTime());
        mOneTime_DateValue.setText(date);
    }

    @Override
    public boolean onBackPressed(BackPressHandler owner) {
        // An enabled submit button is the sign of unsaved changes, so back opens the discard
        // dialog and returns true to consume the press; returning false lets the owner handle back
        // as usual.
        if (btAddOrEdit.isEnabled()) {
            UnsavedChangesDialog.create(getContext(), btAddOrEdit, owner).show();
            // Disabled once the dialog is shown so a second back press with the dialog open does
            // not open another one.
            btAddOrEdit.setEnabled(false);
            return true;
        }
        return false;
    }

    /**
     * Copies the form into the static task only after updateSubmitState(true) passes, so an
     * invalid form leaves the task as it was and returns false; onClick and several listeners rely
     * on this return value.
     */
    public final boolean fillTask() {
        final boolean validForm = updateSubmitState(true);
        if (!validForm)
            return false;

        // Fill in the name.
        String tname = etTaskName.getText().toString().trim();
        task.setName(tname);

        // Only GP3, ZW20 and DW take the active flag from the switch; all other models, and a
        // missing device, save the task as active.
        if (device != null) {
            // GP3, ZW20 and DW take the active state from the switch.
            if (Device.isModel(device, DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW)) {
                task.setActive(swActivate.isChecked());
            } else {
                task.setActive(true);
            }
        } else {
            task.setActive(true);
        }

        // Fill in the schedule.
        if (recurrenceType.contentEquals("one_time")) {
            // A one-time task stores the one-time picker's time and date and clears the repeat
            // days and day of month, so a previously repeating task loses its repeat fields.
            task.setTime(Checks.getTimeString(tpOneTime));
            task.setSpecificDate(Checks.getDateString(dpOneTime));
            task.setRepeatDays(null);
            task.setDayOfMonth(null);
        }
        // A repeating task always uses the daily time picker for its time and clears the specific
        // date; the frequency then decides which of repeat days or day of month is kept.
        if (recurrenceType.contentEquals("repeat")) {
            task.setTime(Checks.getTimeString(tpDailyTime));
            task.setSpecificDate(null);

            if (frequency.contentEquals("daily")) {
                task.setDayOfMonth(null);
                // Seven 1 bits after a leading 0, the same shape getSelectedDaysValue builds with
                // every day checked; as a binary number this is 127, the value populateForEdit
                // reads back as daily.
                StringBuilder dailyValue = new StringBuilder("01111111");
                task.setRepeatDays(Checks.binaryToDecimal(dailyValue.toString()).toString());
                // A daily task starts today, formatted as yyyy-MM-dd by the weekday picker.
                scheduleDate = weekdayPicker.getTodayDate();
            }

            if (frequency.contentEquals("weekly")) {
                task.setDayOfMonth(null);
                // The weekly value is the decimal form of the checked-day mask; the start date is
                // the first checked weekday counted from today.
                final String weelyValue = weekdayPicker.getSelectedDaysValue();
                task.setRepeatDays(weelyValue);
                scheduleDate = weekdayPicker.getFirstScheduledDate();
            }

            if (frequency.contentEquals("monthly")) {
                // A monthly task stores the chosen day of month, clears repeat days, and takes its
                // start date from the day-in-month picker.
                task.setDayOfMonth(_dayInMonthPicker.getFormattedDayOfMonth());
                task.setRepeatDays(null);
                scheduleDate = _dayInMonthPicker.getDateAsString();
            }
        }
        // The goal duration uses the same time-string helper as the clock pickers, so a duration
        // of one hour is stored like a time of day.
        final String reward = Checks.getTimeString(tpGoal);
        task.setGoalTime(reward);

        task.setReward(_rewardMessage.getText().toString());
        task.setPlayAlarm(cbPlayAlarm.isChecked());
        return true;
    }

    /**
     * Recomputes whether the form can be submitted, sets the submit button to match and returns
     * the result; fillIfValid is accepted but the body does not read it.
     */
    public final boolean updateSubmitState(boolean fillIfValid) {
        boolean validForm = isNameFilled();

        // Any non one-time schedule makes the past-date warning irrelevant, so it is dismissed
        // here; only a weekly schedule adds the rule that at least one day must be checked.
        if (!recurrenceType.contentEquals("one_time")) {
            SnackbarBuilder.dismissIfShown(pastWarningSnackbar);
            if (frequency.contentEquals("weekly")) {
                // Must have a day selected
                final boolean daySelected = weekdayPicker.isAnyDaySelected();
                validForm = validForm && daySelected;
            }
        }

        // GP3, ZW20 and DW do not allow a goal time of 00:00.
        if (Checks.getTimeString(tpGoal).contentEquals("00:00")) {
            // For these three models a goal of "00:00" makes the form invalid, which is why
            // onActivityCreated defaults their goal to 01:00 in add mode.
            boolean isWearable = device.getModel() == DeviceModel.GP3 ||
                    device.getModel() == DeviceModel.ZW20 || device.getModel() == DeviceModel.DW;
            if (isWearable) validForm = false;
        }

        // The button state always mirrors the last validation, so callers that only want the
        // button refreshed can ignore the return value.
        btAddOrEdit.setEnabled(validForm);
        return validForm;
    }

    /**
     * Sets up snackbars, picker defaults and visibility once the host activity exists; with no
     * device it returns before any of this, leaving the pickers and snackbars unset.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        if (device == null) return;
        // Prepare snack-bar
        if (AppFlags.isNewDesign()) {
            // The past-date snackbar exists only under the new design; elsewhere
            // pastWarningSnackbar stays null and the past check shows no warning.
            SnackbarBuilder builder = SnackbarBuilder.createError(getContext());
            builder.setMessage("Date/Time can't be set in the past.\nPlease modify your entries.");
            pastWarningSnackbar = builder;
        }

        // Marked persistent so the short-month warning stays until the day picker drops below 29
        // or onPause dismisses it.
        SnackbarBuilder builder2 = SnackbarBuilder.createInfo(getContext());
        builder2.setPersistent();
        builder2.setMessageStyle(R.style.TX_Reg_15_White);
        monthWarningSnackbar = builder2;
        // DW devices get a message saying late days fall on the month's last day; every other
        // model is told such to-dos will not go off.
        if (device != null && device.getModel().belongsTo(DeviceModel.DW)) {
            monthWarningSnackbar.setHtmlMessage("<b>Some months have less days.</b><br/>To-dos set after the end of shorter months will occur on the last day of those months.");
        } else
            monthWarningSnackbar.setHtmlMessage("<b>Some months have less days.</b><br/>To-do's set after the end of shorter months will not go off. Consider changing day.");

        // The goal picker shows hours and minutes of a duration, so it runs in 24-hour mode and
        // blocks focus on its inner fields to keep the keyboard from opening.
        tpGoal.setIs24HourView(Boolean.TRUE);
        tpGoal.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // In add mode the goal starts at 01:00 for GP3, ZW20 and DW, which forbid 00:00, and at
        // 00:00 for other models; edit mode keeps whatever populateForEdit sets.
        if (!isEdit) {
            Calendar now = Calendar.getInstance();
            boolean isWearable = device != null && device.getModel().belongsTo(DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW);
            if (isWearable)
                now.set(Calendar.HOUR_OF_DAY, 01);
            else now.set(Calendar.HOUR_OF_DAY, 00);

            now.set(Calendar.MINUTE, 00);
            tpGoal.setHour(now.get(Calendar.HOUR_OF_DAY));
            tpGoal.setMinute(now.get(Calendar.MINUTE));
            mtimeGoalDurationValue.setText(TimeFormatter.formatDuration(tpGoal.getTimeAsString()));
        }

        // Any goal change rebuilds the task; onStart later sets a different goal listener that
        // only refreshes the button in edit mode.
        tpGoal.setOnTimeChangedListener((view, hour, minute) -> fillTask());
        tpDailyTime.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tpOneTime.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dpOneTime.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The one-time date picker refuses days before today, which is what lets
        // isOneTimeNotInPast check the clock only for today's date.
        dpOneTime.setMinDate(System.currentTimeMillis());

        // VC200 hides the reward and goal duration sections and shows the alarm toggle; other
        // models show reward and duration.
        if (Device.isModel(device, DeviceModel.VC200)) {
            trueRewardLayout.setVisibility(View.GONE);
            rlDuration.setVisibility(View.GONE);
            cbPlayAlarm.setVisibility(View.VISIBLE);
        } else {
            rlReward.setVisibility(View.VISIBLE);
            rlDuration.setVisibility(View.VISIBLE);
        }

        // Fills the collapsed summary rows so they show the pickers' current values before any
        // section is opened.
        updateOneTimeDateText();
        mOneTime_TimeValue.setText(TimeFormatter.formatTimeOfDay(tpOneTime.getTimeAsString()));
        mDailyTimeValue.setText(TimeFormatter.formatTimeOfDay(tpDailyTime.getTimeAsString()));
        // The day-in-month picker offers 1 to 31 whatever the current month, and starts on today's
        // day.
        _dayInMonthPicker.setDaysInMonth(31);
        // Selection
        Calendar selection = Calendar.getInstance();
        _dayInMonthPicker.setDayOfMonth(selection);
        //Calendar runs from Sunday = 1 to Saturday = 7
        int calDayOfWeek = selection.get(Calendar.DAY_OF_WEEK);
        //Shift so that Monday is 0 and Sunday is 6
        weekdayPicker.selectOnly((calDayOfWeek + 5) % 7);
        // In edit mode the stored day of month is parsed and applied to the local Calendar only
        // when it fits the current month; a missing or non-numeric value is caught and logged as
        // an error.
        if (isEdit) {
            try {
                int dayOfMonth = Integer.parseInt(task.getDayOfMonth());
                int taskActualMaximum = selection.getActualMaximum(Calendar.DAY_OF_MONTH);
                // For example a stored day of 31 in a 30-day month is not applied and only a
                // warning is logged.
                if (dayOfMonth <= taskActualMaximum)
                    selection.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                else
                    Logger.warn(TAG, "the frequency day of month '" + dayOfMonth + "' is over the last day of current month '" + taskActualMaximum + "'!");
            } catch (Exception exc) {
                Logger.error(TAG, "unable to parse the day of month!", exc);
            }
        }

    }

    /**
     * Submit handler: checks the one-time date and time, then the VC200 duplicate name rule, then
     * fills the task and sends it to TaskRemover to add or update.
     */
    @OnClick
    public void onClick() {
        if (btOneTime.isChecked()) {
            // Passes true so the past-date snackbar is shown when it exists, and also shows a
            // separate error snackbar for five seconds before stopping the submit.
            if (!isOneTimeNotInPast(true)) {
                SnackbarBuilder builder = SnackbarBuilder.createError(getContext());
                builder.setMessage(String.format("%s\n%s", getString(R.string.task_todo_in_the_past_error), getString(R.string.task_todo_in_the_past_error_description)));
                builder.setDuration(5000);
                builder.show();
                return;
            }
        }
        // A VC200 task with local id 0 is treated as new, and its trimmed name is compared with
        // every task already on the device; the loop variable hides the static task field inside
        // the loop.
        if (device.getModel() == DeviceModel.VC200 && task.getLocalId() == 0) {
            // make sure the task name does not already exist in the list
            for (Task task : device.getTasks()) {
                if (task.getName().equals(etTaskName.getText().toString().trim())) {
                    SnackbarBuilder.makeText(getContext(), getString(R.string.task_edit_name_duplicate)).show();
                    return;
                }
            }
        }

        // fillTask validates once more and copies the views into the task; a false result stops
        // the submit with nothing sent.
        final boolean dataIsValid = fillTask();
        if (!dataIsValid)
            return;

        // The keyboard is only hidden while an activity is attached.
        if (getLifecycleActivity() != null)
            Checks.hideKeyboard(getLifecycleActivity());

        final Context ctx = getContext();
        // Add mode calls addTask and records a created event with the task and its alarm flag;
        // edit mode calls updateTask; both send the same static task and scheduleDate.
        if (!isEdit) {
            TaskRemover.addTask(scheduleDate, ctx, device, task,
                    new TaskRemover.RemoveCallback<Void, Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            AnalyticsTracker.track(TaskEvents.taskCreated(getStaticTask(), getStaticTask().isPlayAlarm()));
                            finishAfterAdd(KidTaskAddOrEditFragment.this);
                        }

                        @Override
                        public void onError(Void aVoid) {
                            // The error dialog is only shown while the fragment still has a
                            // context and is attached, so a failure reported after the screen has
                            // gone shows nothing.
                            if (getContext() != null && isAdded() && !isDetached()) {
                                TaskErrorDialog.create(getContext(), getStaticDevice()).show();
                            }
                        }
                    });
        } else {
            TaskRemover.updateTask(scheduleDate, ctx, device, task,
                    new TaskRemover.RemoveCallback<Void, Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            finishAfterEdit(KidTaskAddOrEditFragment.this);
                        }

                        @Override
                        public void onError(Void aVoid) {
                            if (getContext() != null && isAdded() && !isDetached()) {
                                TaskErrorDialog.create(getContext(), getStaticDevice()).show();
                            }
                        }
                    });
        }
    }

    /**
     * Static accessors used from the anonymous callbacks to reach the shared task and device.
     */
    public static Task getStaticTask() {
        return task;
    }

    public static Device getStaticDevice() {
        return device;
    }

    public static boolean isEditMode(KidTaskAddOrEditFragment fragment) {
        return fragment.isEdit;
    }

    /**
     * Static wrapper used by the name watcher to revalidate the form on this fragment.
     */
    public static boolean refreshSubmitState(KidTaskAddOrEditFragment fragment, boolean fillIfValid) {
        return fragment.updateSubmitState(fillIfValid);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kid_task_add_or_edit, container, false);
        // Binds every @BindView field to the inflated layout; all other lifecycle methods use
        // those fields and so must run after this.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Toggles the daily time picker: opening clears the summary text, closing writes the picked
     * time back into it. The arrow is rotated before the flag flips.
     */
    @OnClick
    public void onDailyTimeClick() {
        if (dailyTimeExpanded) {
            ViewExpander.collapse(layoutDailyTimePicker, false);
            mDailyTimeValue.setText(TimeFormatter.formatTimeOfDay(tpDailyTime.getTimeAsString()));
        } else {
            ViewExpander.expand(layoutDailyTimePicker, false);
            mDailyTimeValue.setText("");
        }
        rotateArrow(R.id.Daily_Time_Arrow, dailyTimeExpanded);
        dailyTimeExpanded = !dailyTimeExpanded;
    }

    /**
     * Open or closed state of each expandable picker, read and flipped by its click handler; each
     * starts closed.
     */
    public boolean goalExpanded = false;
    public boolean oneTimeTimeExpanded = false;
    public boolean oneTimeDateExpanded = false;
    public boolean dailyTimeExpanded = false;

    /**
     * Same expand and collapse pattern as the daily time picker; closing rebuilds the date text
     * from the picker through updateOneTimeDateText.
     */
    @OnClick
    public void onOneTime_DateClick() {
        if (oneTimeDateExpanded) {
            ViewExpander.collapse(layoutOneTime_DatePicker, false);
            updateOneTimeDateText();
        } else {
            ViewExpander.expand(layoutOneTime_DatePicker, false);
            mOneTime_DateValue.setText("");
        }
        rotateArrow(R.id.OneTime_Date_Arrow, oneTimeDateExpanded);
        oneTimeDateExpanded = !oneTimeDateExpanded;



    }

    /**
     * Same expand and collapse pattern for the one-time time picker, writing the formatted time of
     * day on close.
     */
    @OnClick
    public void onOneTime_TimeClick() {
        if (oneTimeTimeExpanded) {
            ViewExpander.collapse(layoutOneTime_TimePicker, false);
            mOneTime_TimeValue.setText(TimeFormatter.formatTimeOfDay(tpOneTime.getTimeAsString()));
        } else {
            ViewExpander.expand(layoutOneTime_TimePicker, false);
            mOneTime_TimeValue.setText("");
        }
        rotateArrow(R.id.OneTime_Time_Arrow, oneTimeTimeExpanded);
        oneTimeTimeExpanded = !oneTimeTimeExpanded;
    }

    /**
     * Dismisses both snackbars so a persistent month warning or a past-date warning does not stay
     * on screen after leaving this fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pastWarningSnackbar != null)
            pastWarningSnackbar.dismiss();
        if (monthWarningSnackbar != null)
            monthWarningSnackbar.dismiss();
    }

    /**
     * Wires every change listener, applies the default choices, then creates or loads the task and
     * validates once; listeners must be in place before the default clicks so those clicks run
     * their handlers.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Each name edit updates the counter, which reads "n/30" and is blank when the field is
        // empty, and revalidates through updateSubmitState.
        etTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                _nameLengthCounter.setText(s.length() > 0 ? String.format(Locale.getDefault(), "%d/30", s.length()) : "");
                refreshSubmitState(KidTaskAddOrEditFragment.this, false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A day toggle in edit mode just enables submit; in add mode it refills the task, which
        // also revalidates, so unchecking the last weekly day disables submit.
        weekdayPicker.setListener((picker) -> {
            if (isEdit)
                btAddOrEdit.setEnabled(true);
            else fillTask();
        });

        // Besides the edit/add handling shown for days, choosing day 29, 30 or 31 shows the
        // short-month warning and any lower day dismisses it.
        _dayInMonthPicker.setOnChangeListener(picker -> {
            if (isEdit)
                btAddOrEdit.setEnabled(true);
            else fillTask();
            Logger.debug("Selected DayOfMonth", picker.getCalendarDay() + "");
            if (picker.getCalendarDay() >= 29)
                monthWarningSnackbar.show();
            else
                monthWarningSnackbar.dismiss();
        });

        // To-do type page events.
        btOneTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking one-time bolds it, unbolds repeat, sets recurrenceType, shows the date and
            // time rows and hides the repeat rows before refilling the task.
            if (isChecked) {
                btOneTime.setTypeface(Typeface.create(btOneTime.getTypeface(), Typeface.BOLD));
                btRepeat.setTypeface(Typeface.create(btRepeat.getTypeface(), Typeface.NORMAL));
                recurrenceType = "one_time";
                // The partner is only unchecked, and the checked button only disabled, when the
                // buttons are ToggleButtons; disabling the checked one stops a second tap from
                // leaving neither choice selected.
                if (btRepeat instanceof ToggleButton)
                    btRepeat.setChecked(false);
                _taskRecurrence_oneTime.setVisibility(View.VISIBLE);
                llOneTimeDate.setVisibility(View.VISIBLE);
                llOneTimeTime.setVisibility(View.VISIBLE);
                llRepeatFrequency.setVisibility(View.GONE);
                if (btOneTime instanceof ToggleButton)
                    btOneTime.setEnabled(false);
                fillTask();
            } else {
                if (btOneTime instanceof ToggleButton)
                    btOneTime.setEnabled(true);
            }
            // In edit mode any change of schedule type enables submit, even if the form would not
            // pass validation.
            if (isEdit)
                btAddOrEdit.setEnabled(true);
        });

        btRepeat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btOneTime.setTypeface(Typeface.create(btOneTime.getTypeface(), Typeface.NORMAL));
                btRepeat.setTypeface(Typeface.create(btRepeat.getTypeface(), Typeface.BOLD));
                // Mirror of the one-time handler; when the buttons are ToggleButtons, switching to
                // repeat also checks daily so a frequency is always chosen.
                recurrenceType = "repeat";
                if (btOneTime instanceof ToggleButton)
                    btOneTime.setChecked(false);
                _taskRecurrence_oneTime.setVisibility(View.GONE);
                llOneTimeDate.setVisibility(View.GONE);
                llOneTimeTime.setVisibility(View.GONE);
                llRepeatFrequency.setVisibility(View.VISIBLE);
                if (btRepeat instanceof ToggleButton)
                    btRepeat.setEnabled(false);
                if (btRepeat instanceof ToggleButton)
                    btDaily.setChecked(true);
                fillTask();
            } else {
                if (btRepeat instanceof ToggleButton)
                    btRepeat.setEnabled(true);
            }
            if (isEdit)
                btAddOrEdit.setEnabled(true);
        });

        // Daily, weekly and monthly act as a single choice: checking one unchecks the other two,
        // shows its rows and disables itself until another is chosen.
        btDaily.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                frequency = "daily";
                llDailyTime.setVisibility(View.VISIBLE);
                btWeekly.setChecked(false);
                llWeeklyTime.setVisibility(View.GONE);
                btMonthly.setChecked(false);
                llMonthly.setVisibility(View.GONE);
                btDaily.setEnabled(false);
                fillTask();
            } else {
                btDaily.setEnabled(true);
            }
            if (isEdit)
                btAddOrEdit.setEnabled(true);

        });

        btWeekly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                frequency = "weekly";
                btDaily.setChecked(false);
                // Weekly shows both the time row and the weekday row; monthly shows the time row
                // and the day-in-month row.
                llDailyTime.setVisibility(View.VISIBLE);
                llWeeklyTime.setVisibility(View.VISIBLE);
                btMonthly.setChecked(false);
                llMonthly.setVisibility(View.GONE);
                btWeekly.setEnabled(false);
                fillTask();
            } else {
                btWeekly.setEnabled(true);
            }
            //only enable the update button when editing and at least one day is selected
            if (isChecked && isEdit) {
                // Unlike the other frequencies, switching to weekly in edit mode enables submit
                // only when at least one weekday is already checked.
                if (weekdayPicker.isAnyDaySelected())
                    btAddOrEdit.setEnabled(true);
            }
        });

        btMonthly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                frequency = "monthly";
                btDaily.setChecked(false);
                llDailyTime.setVisibility(View.VISIBLE);
                btWeekly.setChecked(false);
                llWeeklyTime.setVisibility(View.GONE);
                llMonthly.setVisibility(View.VISIBLE);
                btMonthly.setEnabled(false);
                fillTask();
            } else {
                btMonthly.setEnabled(true);
            }
            //only enable the update button when editing
            if (isEdit)
                btAddOrEdit.setEnabled(true);
        });

        // Add text changed listener to rewardMessage
        _rewardMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The reward counter reads "n/15", falling back to "0/15" when the field is empty.
                _rewardLengthCounter.setText((s.length() > 0) ? String.format(Locale.getDefault(), "%d/15", s.length()) : "0/15");
                //only enable the update button when editing
                if (isEditMode(KidTaskAddOrEditFragment.this)) {
                    // Reward edits only touch the button in edit mode; in add mode the reward is
                    // read when fillTask next runs.
                    btAddOrEdit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps the label in step with the switch and then refreshes submit from the name alone.
        swActivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvActivate.setText(getString(R.string.kid_task_add_or_edit_activate_on));
            } else {
                tvActivate.setText(getString(R.string.kid_task_add_or_edit_activate_off));
            }

            updateSubmitButton();
        });

        // Clock changes revalidate the form; the goal listener set here replaces the one from
        // onActivityCreated and, in edit mode, refreshes submit from the name alone.
        tpDailyTime.setOnTimeChangedListener((tp, hour, minute) -> updateSubmitState(true));
        tpOneTime.setOnTimeChangedListener((tp, hour, minute) -> updateSubmitState(true));
        tpGoal.setOnTimeChangedListener((tp, hour, minute) -> {
            if (isEdit)
                updateSubmitButton();
        });

        // From API 26 the date picker reports changes directly; older versions listen on its
        // calendar view and also revalidate on each layout change of the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            dpOneTime.setOnDateChangedListener((view, year, month, dayOfMonth) -> {
                updateSubmitState(true);
            });
        else {
            final CalendarView calendarView = dpOneTime.getCalendarView();
            calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
                updateSubmitState(true);
            });
            dpOneTime.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                updateSubmitState(true);
            });
        }

        cbPlayAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // In edit mode submit is refreshed only when the alarm toggle differs from the stored
            // task value.
            if (isEdit && isChecked != task.isPlayAlarm()) {
                updateSubmitButton();
            }
        });

        // performClick both flips the button and runs the listeners set above, so these two calls
        // leave the form on a one-time, daily-frequency default when nothing was chosen.
        if (frequency.isEmpty())
            btDaily.performClick();
        if (recurrenceType.isEmpty())
            btOneTime.performClick();
        // Edit mode loads the stored task into the views; add mode replaces the static task with a
        // new one for the device's profile, with today's day of month as its default.
        if (isEdit) {
            populateForEdit();
        } else {
            task = Task.create(device.getProfile().getId());
            Calendar cal = Calendar.getInstance();
            int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            task.setDayOfMonth(dayOfMonth + "");
        }

        // Copies the final view state into the task and sets submit from the name; in add mode the
        // empty name keeps submit disabled.
        fillTask();
        updateSubmitButton();
    }

    /**
     * Hides the keyboard before the fragment stops.
     */
    @Override
    public void onStop() {
        KeyboardUtils.hideKeyboard(getLifecycleActivity());
        super.onStop();
    }

    /**
     * Returns false and may show the warning only when the selected date is today and the chosen
     * time is earlier than now; dismissing the warning on success happens only when showSnackbar
     * is true.
     */
    public final boolean isOneTimeNotInPast(boolean showSnackbar) {
        // Local calendar dates as year, month and day. The clock is compared only when
        // the selected day is today. Earlier days pass this check, and the picker's minimum date
        // set in onActivityCreated keeps them from being chosen.
        Calendar now = Calendar.getInstance();
        // Both dates use zero-based months from Calendar and DatePicker, so they match; month
        // index 2 and day 5 add 205 to year times 10000, and equal numbers mean the same day.
        long today = now.get(Calendar.YEAR) * 10000L + now.get(Calendar.MONTH) * 100L + now.get(Calendar.DAY_OF_MONTH);
        // Get datePickerValue
        long selectedDate = dpOneTime.getYear() * 10000L + dpOneTime.getMonth() * 100L + dpOneTime.getDayOfMonth();

        if (selectedDate == today) {
            // A negative comparison result is treated as a time of day already past.
            int comparison = DateTime.compareTimeToNow(tpOneTime.getHour(), tpOneTime.getMinute());
            if (comparison < 0) {
                if (showSnackbar && pastWarningSnackbar != null)
                    pastWarningSnackbar.show();
                return false;
            }
        }

        if (showSnackbar)
            SnackbarBuilder.dismissIfShown(pastWarningSnackbar);
        return true;
    }

    /**
     * Same expand and collapse pattern for the goal duration, showing the formatted duration when
     * closed.
     */
    @OnClick
    public void onTimeGoalDurationClick() {
        if (goalExpanded) {
            ViewExpander.collapse(layoutTimeGoalDurationPicker, false);
            mtimeGoalDurationValue.setText(TimeFormatter.formatDuration(tpGoal.getTimeAsString()));
        } else {
            ViewExpander.expand(layoutTimeGoalDurationPicker, false);
            mtimeGoalDurationValue.setText("");
        }
        rotateArrow(R.id.TimeGoalDuration_Arrow, goalExpanded);
        goalExpanded = ! goalExpanded;


    }

    /**
     * Runs after binding and before onActivityCreated and onStart, so it creates the weekday
     * picker and decides isEdit for the later steps.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The weekday picker has to exist before onActivityCreated selects today and onStart sets
        // its listener.
        weekdayPicker = new WeekdayPicker();
        weekdayPicker.bindViews(view);
        // Add input filters to limit the length of the task name input.
        if (AppFlags.isNewDesign()){
            // The name limit is 30 characters under the new design, matching the "n/30" counter,
            // and 32 otherwise; both designs add CharacterFilter.
            etTaskName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30), new CharacterFilter() });
        } else {
            etTaskName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32), new CharacterFilter() });
        }
        // Add input filters to limit the length of the reward message.
        _rewardMessage.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15), new CharacterFilter() });
        // Initial reward counter text from a string resource with a count of 0; the reward watcher
        // later replaces it.
        _rewardLengthCounter.setText(getString(R.string.step_goal_reward_limit, 0));

        // Check if we pressed ADD or EDIT.
        isEdit = task != null && task.getServerId() != null;

        // The header's back title uses the add string in both modes.
        _headerActionBar.setBackTitle(R.string.kid_task_add_or_edit_bt_back_add);
        final boolean isToggleCapable = Device.isModel(device, DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW);
        // The active switch starts on when there is no task or the task is active; when the row is
        // hidden the switch is forced on, though fillTask only reads it for GP3, ZW20 and DW.
        if (AppFlags.isToggleStyleEnabled() && isToggleCapable) {
            toggleTodoLayout.setVisibility(View.VISIBLE);
            swActivate.setChecked(task == null || task.isActive());
            tvActivate.setText(getString(task == null || task.isActive() ? R.string.kid_task_add_or_edit_activate_on : R.string.kid_task_add_or_edit_activate_off));
        } else {
            toggleTodoLayout.setVisibility(View.GONE);
            swActivate.setChecked(true);
        }
    }

    /**
     * Loads the stored task into the views in three passes, for a specific date, repeat days and
     * day of month, each setting views and flags directly; a later pass overrides an earlier one,
     * so a day of month wins over repeat days.
     */
    public final void populateForEdit() {
        Logger.debug(TAG, "Editing task: " + task.getName());

        //populate the page with the original data
        _rewardMessage.setText(task.getReward());

        // check for specific date value and display the proper radio button setting.
        if (task.getSpecificDate() != null) {
            // The click runs the one-time listener to set up the rows; the stored date is expected
            // as yyyyMMdd, so for example "20301231" splits into year 2030, month 12 and day 31,
            // with the month reduced by 1 for Calendar.
            btOneTime.performClick();
            recurrenceType = "one_time";
            String timeString = TimeFormatter.formatTimeOfDay(task.getTime());
            mOneTime_TimeValue.setText(timeString);

            if (!TextUtils.isEmpty(task.getSpecificDate())) {
                String yearString = task.getSpecificDate().substring(0, 4);
                String monthString = task.getSpecificDate().substring(4, 6);
                String dayString = task.getSpecificDate().substring(6, 8);
                Calendar newCal = Calendar.getInstance();
                newCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayString));
                newCal.set(Calendar.MONTH, Integer.parseInt(monthString) - 1);
                newCal.set(Calendar.YEAR, Integer.parseInt(yearString));
                DateFormat longDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
                mOneTime_DateValue.setText(longDateFormat.format(newCal.getTime()));
            }
        } else {
            // Repeat tasks click repeat first, then monthly when a day of month is stored, daily
            // for repeat days of "127" and weekly for any other repeat value.
            mDailyTimeValue.setText(TimeFormatter.formatTimeOfDay(task.getTime()));
            btRepeat.performClick();

            if (task.getDayOfMonth() != null) {
                btMonthly.performClick();
            } else if (task.getRepeatDays() != null) {
                if (task.getRepeatDays().equals("127")) {
                    btDaily.performClick();
                } else {
                    btWeekly.performClick();
                }
            }
        }
        // Setting the alarm toggle runs its listener, which compares against the task's own value
        // and so does not enable submit.
        cbPlayAlarm.setChecked(task.isPlayAlarm());

        // Fill in the name.
        if (!TextUtils.isEmpty(task.getName())) {
            // A stored name also switches the button text to the save label.
            etTaskName.setText(String.valueOf(task.getName()));
            btAddOrEdit.setText(getString(R.string.kid_task_add_or_edit_bt_save));
        }

        // Get the goal time, split it and prefill in the clock spinner
        String timeGoal = task.getGoalTime();
        // The goal is read as hours:minutes, so "01:30" sets the goal picker to 1 hour 30 minutes;
        // values that do not split into two digit-only parts leave the picker unchanged.
        String[] goalArray = timeGoal.split(":");
        // Set the time
        if (goalArray.length > 1) {
            if (TextUtils.isDigitsOnly(goalArray[0]) && TextUtils.isDigitsOnly(goalArray[1])) {
                tpGoal.setHour(Integer.parseInt(goalArray[0]));
                tpGoal.setMinute(Integer.parseInt(goalArray[1]));
                mtimeGoalDurationValue.setText(TimeFormatter.formatDuration(tpGoal.getTimeAsString()));
            }
        }

        // One-time task param.
        if (!TextUtils.isEmpty(task.getSpecificDate())) {
            // Fill in the date picker.
            if (task.getSpecificDate().length() == 8 ) {
                String yearString = task.getSpecificDate().substring(0, 4);
                String monthString = task.getSpecificDate().substring(4, 6);
                String dayString = task.getSpecificDate().substring(6, 8);
                // Only an exactly eight-character date moves the picker; month 12 becomes index 11
                // because DatePicker months are zero-based.
                dpOneTime.updateDate(Integer.parseInt(yearString), Integer.parseInt(monthString) - 1, Integer.parseInt(dayString));
            }
            // The one-time pass shows the date and time rows, loads the time into the one-time
            // clock and marks one-time checked and bold.
            llOneTimeDate.setVisibility(View.VISIBLE);
            llOneTimeTime.setVisibility(View.VISIBLE);
            llRepeatFrequency.setVisibility(View.GONE);

            // Get the time, split it and select in the tpOneTime spinner.
            String timeOneTime = task.getTime();
            String[] oneTimeArray = timeOneTime.split(":");
            // Set the time. No seconds param involved.
            if (oneTimeArray.length > 1) {
                if (TextUtils.isDigitsOnly(oneTimeArray[0]) && TextUtils.isDigitsOnly(oneTimeArray[1])) {
                    tpOneTime.setHour(Integer.parseInt(oneTimeArray[0]));
                    tpOneTime.setMinute(Integer.parseInt(oneTimeArray[1]));
                }
            }

            recurrenceType = "one_time";
            btOneTime.setChecked(true);
            btOneTime.setTypeface(Typeface.create(btOneTime.getTypeface(), Typeface.BOLD));
            btRepeat.setTypeface(Typeface.create(btRepeat.getTypeface(), Typeface.NORMAL));
            btRepeat.setChecked(false);
        }

        // Repeat date param.
        if (!TextUtils.isEmpty(task.getRepeatDays())) {
            // The repeat pass shows the frequency rows and loads the stored time into the daily
            // clock, which also serves weekly and monthly schedules.
            recurrenceType = "repeat";
            llOneTimeDate.setVisibility(View.GONE);
            llOneTimeTime.setVisibility(View.GONE);
            btOneTime.setChecked(false);
            btRepeat.setChecked(true);
            btRepeat.setTypeface(Typeface.create(btRepeat.getTypeface(), Typeface.BOLD));
            btOneTime.setTypeface(Typeface.create(btOneTime.getTypeface(), Typeface.NORMAL));
            llRepeatFrequency.setVisibility(View.VISIBLE);

            // Get the time, split it and select in the clockDaily spinner.
            String timeDaily = task.getTime();
            String[] dailyArray = timeDaily.split(":");
            // Set the time. No seconds param involved.
            if (dailyArray.length > 1) {
                if (TextUtils.isDigitsOnly(dailyArray[0]) && TextUtils.isDigitsOnly(dailyArray[1])) {
                    tpDailyTime.setHour(Integer.parseInt(dailyArray[0]));
                    tpDailyTime.setMinute(Integer.parseInt(dailyArray[1]));
                }
            }

            // Repeat days are a binary day mask stored as an integer; 127 (all seven days) is DAILY.
            if (task.getRepeatDays().contentEquals("127")) {
                llDailyTime.setVisibility(View.VISIBLE);
                btDaily.setChecked(true);
                btWeekly.setChecked(false);
                btMonthly.setChecked(false);
            }
            else if (TextUtils.isDigitsOnly(task.getRepeatDays())) {
                llDailyTime.setVisibility(View.VISIBLE);
                llWeeklyTime.setVisibility(View.VISIBLE);
                btDaily.setChecked(false);
                btWeekly.setChecked(true);
                btMonthly.setChecked(false);
                // Any other digit-only mask checks weekly and ticks the matching weekday buttons.
                weekdayPicker.selectDays(task.getRepeatDays());
            }
        }

        // Formatted monthly day param.
        if (!TextUtils.isEmpty(task.getDayOfMonth()) && TextUtils.isDigitsOnly(task.getDayOfMonth())) {
            // The monthly pass sets every view and checked state for a monthly repeat directly, so
            // it holds whatever the earlier passes chose.
            recurrenceType = "repeat";
            llOneTimeDate.setVisibility(View.GONE);
            llOneTimeTime.setVisibility(View.GONE);
            llRepeatFrequency.setVisibility(View.VISIBLE);
            llWeeklyTime.setVisibility(View.GONE);
            llDailyTime.setVisibility(View.VISIBLE);
            llMonthly.setVisibility(View.VISIBLE);
            btOneTime.setChecked(false);
            btRepeat.setChecked(true);
            btDaily.setChecked(false);
            btWeekly.setChecked(false);
            btMonthly.setChecked(true);

            // Get the time, split it and select in the tpDailyTime spinner
            String timeDuration = task.getTime();
            String[] durationArray = timeDuration.split(":");
            // Set the time
            if (durationArray.length > 1) {
                if (TextUtils.isDigitsOnly(durationArray[0]) && TextUtils.isDigitsOnly(durationArray[1])) {
                    tpDailyTime.setHour(Integer.parseInt(durationArray[0]));
                    tpDailyTime.setMinute(Integer.parseInt(durationArray[1]));
                }
            }
            try {
                Calendar calendar = Calendar.getInstance();
                // The parsed day is applied to a Calendar that starts on the 1st of the current
                // month.
                int storedDay = Integer.parseInt(task.getDayOfMonth());
                // Calendar is lenient by default, so a day past this month's end would roll into
                // the next month. Moving ahead to the next month that has the day keeps it intact.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // For a stored day of 31 in a 30-day month the loop adds one month at a time until
                // a 31-day month is reached; a day above 31 skips the loop, since no month would
                // satisfy it.
                while (storedDay <= 31 && calendar.getActualMaximum(Calendar.DAY_OF_MONTH) < storedDay)
                    calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DAY_OF_MONTH, storedDay);
                _dayInMonthPicker.setDayOfMonth(calendar);
            } catch (NumberFormatException exc) {
                Logger.error(TAG, "Invalid monthly day parsing!", exc);
                // A non-numeric day clears the picker's day instead of stopping the load.
                _dayInMonthPicker.setDayOfMonth(null);
            }
        }

        //update the task name edit text
        etTaskName.setText(task.getName());

        //disable the update button from starting enable
        btAddOrEdit.setEnabled(false);
    }

    /**
     * Tracks the seven weekday toggles, index 0 Monday through 6 Sunday, and converts their
     * checked state to and from the repeat-day mask and the first scheduled date.
     */
    public static class WeekdayPicker {

        /**
         * Filled in order by bindViews; every other method expects all seven slots to hold a
         * button.
         */
        public final ToggleButton[] dayButtons = new ToggleButton[7];
        /**
         * ISO-style day format shared by the date helpers below; SimpleDateFormat is not
         * thread-safe, so it is only used from view callbacks here.
         */
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        /**
         * Single listener told after each day button click.
         */
        public DayChangeListener listener;

        /**
         * True as soon as any of the seven buttons is checked; false when none are.
         */
        public boolean isAnyDaySelected() {
            for (ToggleButton button : dayButtons) {
                if (button.isChecked())
                    return true;
            }
            return false;
        }

        /**
         * Finds the first checked weekday from today onward: builds a 0/1 list per weekday and a
         * list of the next seven dates starting today, rotates the weekday list so today's entry
         * is at index 0, then reads the first checked position.
         */
        public String getFirstScheduledDate() {
            List<String> dates = new ArrayList<>();
            List<Integer> bitMap = createEmptyDayList();

            int index = 0;
            for (ToggleButton button : dayButtons) {
                int value = button.isChecked() ? 1 : 0;
                // Index i of the list is weekday i, Monday at 0.
                bitMap.set(index++, value);
            }
            Date currentDate = new Date();
            dates.add(dateFormat.format(currentDate));
            // dates[0] is today and dates[i] is i days ahead, all formatted as yyyy-MM-dd.
            for (int i = 1; i < 7; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, i);
                Date futureDate = calendar.getTime();
                String formattedDate = dateFormat.format(futureDate);
                dates.add(formattedDate);
            }

            // US locale keeps the English day names so the switch below can match them.
            DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US); // "EEEE" is for the day name
            String currentDayName = dayFormat.format(currentDate).toLowerCase(); // Convert to lowercase for easier comparison

            // Converts today's name to the same Monday=0 index the buttons use; if no case
            // matches, the index stays -1 and the method returns an empty string.
            int dayIndex = -1; // Using an invalid index as default
            switch (currentDayName) {
                case "monday":
                    dayIndex = 0;
                    break;
                case "tuesday":
                    dayIndex = 1;
                    break;
                case "wednesday":
                    dayIndex = 2;
                    break;
                case "thursday":
                    dayIndex = 3;
                    break;
                case "friday":
                    dayIndex = 4;
                    break;
                case "saturday":
                    dayIndex = 5;
                    break;
                case "sunday":
                    dayIndex = 6;
                    break;
            }

            String firstDateTodoPushes = "";
            // Collections.rotate moves the element at i to (i + distance) mod 7, so rotating by 7
            // minus today's index puts today at 0; Monday needs no rotation.
            switch (dayIndex) {
                case 0:
                   firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                   break;
                case 1:
                   Collections.rotate(bitMap, 6);
                   firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                   break;
                case 2:
                    // Wednesday example: rotating by 5 moves index 2 (Wednesday) to 0 and Thursday
                    // to 1, so position k lines up with dates[k], k days from today.
                    Collections.rotate(bitMap, 5);
                    firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                    break;
                case 3:
                    Collections.rotate(bitMap, 4);
                    firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                    break;
                case 4:
                    Collections.rotate(bitMap, 3);
                    firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                    break;
                case 5:
                    Collections.rotate(bitMap, 2);
                    firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                    break;
                case 6:
                    Collections.rotate(bitMap, 1);
                    firstDateTodoPushes = findFirstSelectedDate(bitMap, dates);
                    break;
            }
            return firstDateTodoPushes;
        }

        /**
         * Returns today's date when today is checked, otherwise the date of the nearest later
         * checked day within the week.
         */
        public final String findFirstSelectedDate(List<Integer> bitMap, List<String> dates) {
            if (bitMap.get(0) != 1) {
                for (int i = 1; i < 7; i++) {
                    if (bitMap.get(i) == 1)
                        return dates.get(i);
                }
                // An empty string means no day is checked.
                return "";
            }
            return dates.get(0);
        }

        /**
         * Builds a leading "0" followed by one bit per button in Monday to Sunday order, then
         * converts it; only Monday checked gives "01000000", 64, and every day gives 127.
         */
        public String getSelectedDaysValue() {
            final List<Integer> bitMap = createEmptyDayList();
            StringBuilder builder = new StringBuilder("0");
            int index = 0;
            for (ToggleButton button : dayButtons) {
                if (button.isChecked()) {
                    builder.append("1");
                    bitMap.set(index, 1);
                } else {
                    builder.append("0");
                }
                index++;
            }

            // The leading 0 keeps the string eight bits long, matching the daily value built in
            // fillTask.
            return Checks.binaryToDecimal(builder.toString()).toString();
        }

        /**
         * Today's date in yyyy-MM-dd, used as the start date of daily tasks.
         */
        public String getTodayDate() {
            Date currentDate = new Date();
            return dateFormat.format(currentDate);
        }

        /**
         * The new design takes the day choices from an EnhancedChoiceGroup, whose items fit the
         * ToggleButton array; the old design collects ToggleButton children of the same container,
         * both in layout order.
         */
        public void bindViews(View view) {
            if (AppFlags.isNewDesign()) {
                int index = 0;
                EnhancedChoiceGroup choices = view.findViewById(R.id.daysOfWeek);
                for (EnhancedChoice choice : choices.get_items()) {
                    dayButtons[index++] = choice;
                }
            } else {
                ViewGroup container = view.findViewById(R.id.daysOfWeek);
                List<ToggleButton> buttons = AppFlags.findChildrenOfType(container, ToggleButton.class);
                int index = 0;
                for (ToggleButton button : buttons) {
                    dayButtons[index++] = button;
                }
            }
            for (ToggleButton button : dayButtons) {
                // Each click may restyle the button for the toggle style and then tells the
                // listener, which the fragment uses to refill or enable submit.
                button.setOnClickListener((v) -> {
                    ToggleButton toggleButton = (ToggleButton) v;
                    if (AppFlags.isToggleStyleEnabled()) {
                        final Context context = toggleButton.getContext();
                        toggleButton.setTypeface(toggleButton.isChecked() ? Fonts.getSelectedTypeface(context) : Fonts.getNormalTypeface(context));
                    }
                    if (listener != null)
                        listener.onDayToggled(this);
                });
            }
        }

        /**
         * Returns a seven-slot list of zeros built with an initializer block, so callers can set
         * slots by index.
         */
        public final List<Integer> createEmptyDayList() {
            return new ArrayList<Integer>(7) {{
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
                add(0);
            }};
        }

        public void selectOnly(int index) {
            // Clamps the index to 0..6, so -1 selects Monday and 9 selects Sunday, and leaves only
            // that one button checked.
            final int find = Math.min(6, Math.max(0, index));
            for (int i = 0; i < dayButtons.length; i++) {
                dayButtons[i].setChecked(i == find);
            }
        }

        /**
         * Reverses getSelectedDaysValue: parses the decimal mask, writes it in binary and pads it
         * to seven digits, then gives character i to button i.
         */
        public void selectDays(String bitMap) {
            StringBuilder dayTimeBinary = new StringBuilder(Integer.toBinaryString(Integer.parseInt(bitMap)));
            // For example "5" becomes "101" and is padded to "0000101", checking Friday and
            // Sunday; "127" becomes "1111111" and checks every day.
            while (dayTimeBinary.length() < 7) {
                dayTimeBinary.insert(0, "0");
            }
            for (int i = 0; i < dayButtons.length; i++) {
                dayButtons[i].setChecked(dayTimeBinary.charAt(i) == '1');
            }
        }

        public void setListener(DayChangeListener listener) {
            this.listener = listener;
        }

        /**
         * Callback run after any day button click, receiving the picker so the listener can read
         * its state.
         */
        public interface DayChangeListener {
            void onDayToggled(WeekdayPicker picker);
        }
    }
}

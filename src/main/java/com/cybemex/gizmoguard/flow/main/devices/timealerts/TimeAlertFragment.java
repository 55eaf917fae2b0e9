/*
 * Screen for creating or editing one time alert for a device: either a single time on chosen days,
 * or a time range on chosen days with a tracking frequency. newInstance packs the device id, alert
 * index and mode flags into arguments, and onAttach finds the navigation callback among the
 * ancestors. onCreate resolves the device, and onCreateView inflates and binds the views and
 * creates the frequency controller. onViewCreated then picks the mode, prefills from the alert
 * found by index and installs listeners, and refreshMode swaps layouts and rebinds the save
 * button. Saving validates days, range length, capacity and overlap, then persists through
 * AlertManager or hands the range to the navigation callback; onPause and onResume carry unsaved
 * range values through the arguments.
 */
package com.cybemex.gizmoguard.flow.main.devices.timealerts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.activity.ComponentActivity;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.devices.CreateAlertFragment;
import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AlertDialogBuilder;
import unnamed.AlertManager;
import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.DeleteTrackingCallback;
import unnamed.Device;
import unnamed.DeviceModel;
import unnamed.FontHelper;
import unnamed.FragmentNavigationCallback;
import unnamed.FrequencyBar;
import unnamed.SnackbarBuilder;
import unnamed.SpecificTimeAlert;
import unnamed.ThemedDialogBuilder;
import unnamed.TimeFormatter;
import unnamed.TimeRangeAlert;
import unnamed.ViewVisibilityHelper;

/**
 * Lets the user create or edit a time alert, either at a specific time or over a time range.
 */
@SuppressLint("NonConstantResourceId")
public class TimeAlertFragment extends BaseFragment {

    /**
     * Maps between the frequency bar's progress steps and the alert frequency in minutes.
     */
    public class FrequencyController {

        /**
         * Found in bindFrequencyBar by resource-name lookup, so it stays null when the layout has
         * no view with that id.
         */
        public FrequencyBar frequencyBar;
        public SeekBar seekBar;
        // Currently selected frequency in minutes
        public int minutes = 30;

        /**
         * Looks up the frequency bar by its resource name and listens for its changes.
         */
        public void bindFrequencyBar(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // getIdentifier yields 0 when no such id exists, so the lookup then finds no view and
            // the listener is not attached.
            final Resources resources = view.getResources();
            int id = resources.getIdentifier("frequencyBar", "id", view.getContext().getPackageName());
            frequencyBar = view.findViewById(id);
            if (frequencyBar != null) {
                frequencyBar.setOnChangeListener(frequencyChangeListener);
            }
        }

        /**
         * Converts a bar progress step into minutes and stores it. A progress of -1 keeps
         * the stored value if one is set.
         */
        public int progressToMinutes(int displayedValue) {
            // A progress of -1 means no step is selected; the stored value is kept unless it is 0,
            // in which case the switch below falls to its default and stores 40.
            if (displayedValue == -1 && minutes != 0) {
                return minutes;
            }
            // Step to minutes: 0→60, 1→50, 3→30, 4→20, 5→10, and every other step, including 2,
            // gives 40. For example, progress 4 stores and returns 20.
            minutes = switch (displayedValue) {
                case 0 -> 60;
                case 1 -> 50;
                case 3 -> 30;
                case 4 -> 20;
                case 5 -> 10;
                default -> 40;
            };
            return minutes;
        }

        public int getMinutes() {
            return minutes;
        }

        /**
         * Stores the given minutes and moves the bar widgets to the matching progress step.
         */
        public void setMinutes(int newMinutes) {
            // Inverse of progressToMinutes: 10→5, 20→4, 30→3, 50→1, 60→0, and any other value,
            // such as 40 or 0, moves the bar to step 2 while minutes keeps the given value. For
            // example, setMinutes(0) leaves minutes at 0 with the bar on step 2.
            minutes = newMinutes;
            int progress;
            switch (minutes) {
                case 10:
                    progress = 5;
                    break;
                case 20:
                    progress = 4;
                    break;
                case 30:
                    progress = 3;
                    break;
                case 50:
                    progress = 1;
                    break;
                case 60:
                    progress = 0;
                    break;
                default:
                    progress = 2;
                    break;
            }
            // Each widget is moved only when it exists; seekBar is not assigned anywhere in this
            // class.
            if (seekBar != null) {
                seekBar.setProgress(progress);
            }
            if (frequencyBar != null) {
                frequencyBar.setProgress(progress);
            }
        }
    }

    /**
     * Set in onCreateView; DaySelector and showFrequencyInfo look views up through it, so they
     * only work after inflation.
     */
    public View                      rootView;
    /**
     * Null when no device id argument was given; the save and validation paths dereference it
     * without checks.
     */
    public Device                    device;
    @BindView(R.id.time_picker_start)
    public DecentTimePicker timePickerStart;
    @BindView(R.id.time_picker_end)
    public DecentTimePicker timePickerEnd;
    @BindView(R.id.time_picker)
    public DecentTimePicker timePickerSpecific;
    public AlertManager              alertManager;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.alert_specific_layout)
    public LinearLayout classicAlertLayout;
    @BindView(R.id.alert_time_range_layout)
    public LinearLayout alertTimeRangeLayout;

    //Warning message
    @BindView(R.id.time_alert_length)
    public TextView _warningMessage;
    /**
     * Not bound by ButterKnife, so showWarning toggles its visibility only when something has
     * assigned it.
     */
    @Nullable
    public ViewGroup _warningLayer;
    @BindView(R.id.save)
    public Button nextButton;

    @BindView(R.id.TimeRangeFromValue)
    public TextView TimeRangeFromValue;
    @BindView(R.id.TimeRangeToValue)
    public TextView TimeRangeToValue;
    @BindView(R.id.SpecificTimeValue)
    public TextView SpecificTimeValue;
    @BindView(R.id.tvSeekBarLinkedText)
    public TextView tvSeekBarLinkedText;

    @BindView(R.id.TimeRangeFromPicker)
    public LinearLayout layoutTimeRangeFromPicker;
    @BindView(R.id.TimeRangeToPicker)
    public LinearLayout layoutTimeRangeToPicker;
    @BindView(R.id.SpecificTimePicker)
    public LinearLayout layoutSpecificTimePicker;

    /**
     * Created in onCreateView, so frequencyChangeListener and refreshMode depend on the view
     * having been created first.
     */
    public FrequencyController frequencyController;

    public FragmentNavigationCallback navigationCallback;

    public DaySelector specificDaySelector, rangeDaySelector;

    /**
     * Each flag holds whether its picker section is open. The click handlers update the section
     * from the old value and flip the flag afterwards.
     */
    public boolean specificTimeExpanded, timeRangeFromExpanded, timeRangeToExpanded;
    //flag to prevent a temporary warning
    public boolean rangeFromTouched = false, rangeToTouched = false;
    //The alerts being edited
    public TimeRangeAlert    rangeAlert;
    /**
     * Null for a new specific alert; saveSpecificAlert replaces it with the built alert.
     */
    public SpecificTimeAlert specificAlert;
    /**
     * Only created in tracker mode, and showWarning only uses it in that mode.
     */
    public SnackbarBuilder warningToast;
    /**
     * Set only from the isRange argument in onViewCreated; when true, range-picker changes enable
     * the save button.
     */
    public boolean isRange = false;

    /**
     * The index selects the alert to edit. onViewCreated reads a missing index as -1 and then
     * keeps the type radios visible, unless other conditions hide them.
     */
    public static TimeAlertFragment newInstance(String deviceId, long index ,boolean isRange,boolean isTracker) {
        TimeAlertFragment fragment = new TimeAlertFragment();
        Bundle args = new Bundle();
        args.putString("device_id", deviceId);
        args.putLong("alert_index", index);
        args.putBoolean("isRange", isRange);
        args.putBoolean("isTracker", isTracker);
        fragment.setArguments(args);

        return fragment;
    } //end func

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Walks up the parent chain and keeps the first ancestor fragment that implements the
        // callback; the host activity is not considered.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof FragmentNavigationCallback) {
                navigationCallback = (FragmentNavigationCallback) parent;
                break;
            } else {
                parent = parent.getParentFragment();
            }
        }

        // Fails fast when no ancestor implements the callback, because the non-tracker range save
        // hands its result to it.
        if (navigationCallback == null) {
            throw new RuntimeException(CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
        // The warning snackbar is prepared only in tracker mode and only once across
        // re-attachments, matching the branch in showWarning that uses it.
        if(AppFlags.isTrackerMode()) {
            if (warningToast == null) {
                warningToast = SnackbarBuilder.withLayout(activity, R.layout.layout_toast_alert);
                warningToast.prepare();
            }
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created per fragment instance with the current context and used for every save and
        // delete.
        alertManager = new AlertManager(getContext());

        if (getArguments() != null) {
            // The device is resolved only when an id argument exists; otherwise it stays null.
            device = getArguments().getString("device_id", null) != null ? GizmoApp.getInstance().getDevice(getArguments().getString("device_id")) : null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_alert_time, container, false);

        // Binds the @BindView fields and the @OnClick handlers to the inflated root.
        unbinder = ButterKnife.bind(this, rootView);
        // Must exist before onViewCreated binds the frequency bar and before refreshMode sets its
        // minutes.
        frequencyController = new FrequencyController();

        return rootView;
    }

    /**
     * Passing null makes showWarning hide the warning in either presentation.
     */
    @OnClick
    @Optional
    public void onDismissWarningMessage() {
        showWarning(null);
    }

    /**
     * The update reads the flag before it flips: with the flag false the section expands, and the
     * flag then becomes true.
     */
    @OnClick
    public void onSpecificTimeClick() {
        updateSpecificTimeSection();
        specificTimeExpanded = !specificTimeExpanded;
    }

    /**
     * Also marks the start as touched; duration warnings from section updates appear only after
     * both ends are touched.
     */
    @OnClick
    public void onTimeRangeFromClick() {
        updateTimeRangeFromSection();
        timeRangeFromExpanded = !timeRangeFromExpanded;
        rangeFromTouched = true;
    }

    /**
     * Mirror of onTimeRangeFromClick for the end-time section.
     */
    @OnClick
    public void onTimeRangeToClick() {
        updateTimeRangeToSection();
        timeRangeToExpanded = !timeRangeToExpanded;
        rangeToTouched = true;
    }

    /**
     * Updates the stored frequency and its description when the frequency bar changes.
     */
    public final FrequencyBar.FrequencyChangeListener frequencyChangeListener = new FrequencyBar.FrequencyChangeListener() {
        // The controller converts and stores the step first, so the message built next reads the
        // updated minutes.
        @Override
        public void onFrequencyChanged(FrequencyBar bar, int progress) {
            int newMinutes = frequencyController.progressToMinutes(progress);
            showFrequencyInfo(newMinutes);
        }
    };

    /**
     * Looks the label up in rootView on every call and replaces its whole text.
     */
    public final void showFrequencyInfo(int minutes) {
        TextView textView = rootView.findViewById(R.id.tvTrackerSetupLocationInfo);
        textView.setText(buildFrequencyMessage(minutes));
    }

    /**
     * The text uses the controller's stored minutes. Quality is good above 40, fair from 26 to 40
     * and poor at 25 or less: 60 gives good, 30 gives fair, 20 gives poor. Only the first
     * occurrence of the label in the formatted string is colored.
     */
    public final SpannableString buildFrequencyMessage(int progress) {
        String[] labels = {"good", "fair", "poor"};
        int minutes = frequencyController.getMinutes();
        int index = (minutes > 40) ? 0 : (minutes > 25) ? 1 : 2;
        String text = getString(R.string.time_based_frequency_setting_minutes, minutes, labels[index]);
        SpannableString spannable = new SpannableString(text);
        int color;
        int start = text.indexOf(labels[index]);
        int qualityLength = labels[index].length();
        // Each quality index gets its own fixed color, applied only to the label span.
        if (index == 0) {
            color = Color.parseColor("#008631");
        } else if (index == 1) {
            color = Color.parseColor("#FFBC3D");
        } else {
            color = Color.parseColor("#ED7000");
        }

        spannable.setSpan(new ForegroundColorSpan(color), start, start + qualityLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the bar before any setMinutes call, so refreshMode can move the bar later.
        frequencyController.bindFrequencyBar(view, savedInstanceState);
        // Radios are checked here, before the change listener is installed below, so these checks
        // do not trigger refreshMode.
        boolean isRange = getArguments() != null && getArguments().getBoolean("isRange", false);
        if(isRange) {
            this.isRange = true;
            radioGroup.check(R.id.time_range_radio);
        } else {
            radioGroup.check(R.id.specific_time_radio);
        }
        // The tracker flag alone decides whether the delete button is shown and whether saving
        // goes straight to AlertManager.
        boolean isUdse = getArguments() != null && getArguments().getBoolean("isTracker", false);
        view.findViewById(R.id.alertDeleteBtn).setVisibility(isUdse ?View.VISIBLE : View.GONE);

        view.findViewById(R.id.alertDeleteBtn).setOnClickListener(v -> showDeleteDialog());

        // Without a device, the mode restrictions and the alert lookup are skipped, so both edited
        // alerts stay null.
        if (device != null) {

            if(isUdse) {
                // Tracker alerts require a time range, so the selection is set and hidden
                radioGroup.check(R.id.time_range_radio);
                view.findViewById(R.id.specific_time_radio).setVisibility(View.GONE);
                view.findViewById(R.id.time_range_radio).setVisibility(View.GONE);
                view.findViewById(R.id.alertTrackerLayout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvTrackerSetupLocationInfo).setVisibility(View.GONE);
                // Replaces the click listener; refreshMode later rebinds it through
                // setupTimeRangeMode, which also saves as a tracker when the tracker argument is
                // set.
                nextButton.setText("Save");
                nextButton.setOnClickListener(v1 -> saveRangeAlert(true));
            } else  if ( device.getModel() != DeviceModel.GP3 &&  device.getModel() != DeviceModel.ZW20 &&  device.getModel() != DeviceModel.DW){
                radioGroup.check(R.id.specific_time_radio);
                view.findViewById(R.id.time_range_radio).setVisibility(View.GONE);
                view.findViewById(R.id.specific_time_radio).setVisibility(View.GONE);
            }

            // Both lookups use the same index, so either alert, both, or neither may be found; the
            // later prefill steps each check for null.
            final long alertIndex = getArguments() == null ? -1 : getArguments().getLong("alert_index", -1);
            rangeAlert = device.findTimeRangeAlert(alertIndex);
            specificAlert = device.findTimeAlert(alertIndex);
            if (alertIndex != -1) {
                // Editing an existing alert: its type can't be changed
                view.findViewById(R.id.time_range_radio).setVisibility(View.GONE);
                view.findViewById(R.id.specific_time_radio).setVisibility(View.GONE);
            }
        }

        // DaySelector reads rootView, so it must be built after onCreateView.
        specificDaySelector = new DaySelector(R.id.specific_dow_selector_layout);
        if (specificAlert != null) {
            specificDaySelector.setDays(DateTime.DayOfWeek.toDaysList(specificAlert.getDays()));
            // The stored time is split on ':' into hour and minute; for example, "07:45" sets the
            // picker to 7 and 45.
            String[] tmp = specificAlert.getTime().split(":");
            timePickerSpecific.setHour(Integer.valueOf(tmp[0]));
            timePickerSpecific.setMinute(Integer.valueOf(tmp[1]));
            SpecificTimeValue.setText(TimeFormatter.format(specificAlert.getTime()));
        }

        rangeDaySelector = new DaySelector(R.id.range_dow_selector_layout);
        if (rangeAlert != null) {
            // Prefill the frequency bar with the stored value
            frequencyController.setMinutes(rangeAlert.getFrequency());
            // The stored day bitmask is expanded into a list of days and those buttons are
            // checked.
            rangeDaySelector.setDays(DateTime.DayOfWeek.toDaysList(rangeAlert.getDays()));
            setRangeFromStrings(rangeAlert.getStartTime(), rangeAlert.getEndTime());
        }

        // Starts with the warning hidden; refreshMode shows a duration warning later when range
        // mode is active.
        showWarning(null);

        // Installed after the initial checks, so refreshMode runs only on user changes here, plus
        // explicitly from onViewStateRestored and onResume.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> refreshMode());

        timePickerSpecific.setOnTimeChangedListener(specificTimeChangedListener);
        timePickerStart.setOnTimeChangedListener(rangeTimeChangedListener);
        timePickerEnd.setOnTimeChangedListener(rangeTimeChangedListener);

        // A new range defaults its end to one hour from now. For example, at 14:20 the end becomes
        // 15:20; at 23:30 Calendar rolls to 0:30. The start stays at the picker's own value.
        if (rangeAlert == null) {
            Calendar nearestHour = Calendar.getInstance();
            nearestHour.add(Calendar.HOUR_OF_DAY, 1);
            timePickerEnd.setHour(nearestHour.get(Calendar.HOUR_OF_DAY));
            timePickerEnd.setMinute(nearestHour.get(Calendar.MINUTE));
            TimeRangeToValue.setText(TimeFormatter.format(timePickerEnd.getTimeAsString()));
        }
    } //end func

    @Override
    public void onPause() {
        super.onPause();

        // Reuses the existing arguments bundle when there is one, so the device id, index and mode
        // flags survive alongside the stashed range.
        final Bundle arguments = getArguments() != null ? getArguments() : new Bundle();

        // Stashes the range days and times so onResume can reapply them after returning from
        // another screen; this happens in specific mode too.
        arguments.putBoolean("restoreTimeRange", true);
        // The seven 0/1 day states are packed into one int with toInt.
        arguments.putInt("days", DateTime.DayOfWeek.toInt(DaySelector.getCheckedDays(rangeDaySelector)));
        arguments.putString("start", timePickerStart.getTimeAsString());
        arguments.putString("end", timePickerEnd.getTimeAsString());

        setArguments(arguments);
    } //end func

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Reapplies mode layout and save behavior after view state, including the checked radio,
        // is restored.
        refreshMode();
    } //end func

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set only by onPause, so the first resume keeps the values prefilled from the
        // edited alert.
        if (getArguments() != null && getArguments().getBoolean("restoreTimeRange", false)) {
            rangeDaySelector.setDays(DateTime.DayOfWeek.toDaysList(getArguments().getInt("days")));
            setRangeFromStrings(getArguments().getString("start"), getArguments().getString("end"));
        }

        // refreshMode also resets the frequency to the edited alert's value or the mode default;
        // updateNextButton then enables saving only when a day is checked.
        refreshMode();
        updateNextButton();
    } //end func

    /**
     * Each change of either range picker recomputes the duration warning. In range mode the save
     * button is enabled even when no day is checked, and saving then still runs the range checks.
     */
    public final TimePicker.OnTimeChangedListener rangeTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            showWarning(buildDurationText());
            if (isRange) {
                nextButton.setEnabled(true);
            }

        }
    };

    /**
     * Changing the specific time only re-evaluates whether a day is checked.
     */
    public final TimePicker.OnTimeChangedListener specificTimeChangedListener = (view, hourOfDay, minute) -> updateNextButton();

    /**
     * The checked radio picks the mode. The frequency then comes from the edited range alert, or
     * defaults to 40 in tracker mode and to 0 otherwise; 0 puts the bar on step 2, as traced in
     * setMinutes.
     */
    public final void refreshMode() {
        final boolean specificMode = radioGroup.getCheckedRadioButtonId() == R.id.specific_time_radio;

        if (specificMode) {
            setupSpecificTimeMode();
            showWarning(null);
        } else {
            setupTimeRangeMode();
            showWarning(buildDurationText());

        }
        if (AppFlags.isTrackerMode()) {
            frequencyController.setMinutes(rangeAlert != null ? rangeAlert.getFrequency() : 40);
        } else {
            frequencyController.setMinutes(rangeAlert != null ? rangeAlert.getFrequency() : 0);
        }
        // Shows the message for the stored minutes, which setMinutes has just updated.
        showFrequencyInfo(frequencyController.getMinutes());

    } //end func


    @SuppressLint("StringFormatInvalid")
    public final void setupSpecificTimeMode() {
        specificTimeExpanded = false;

        classicAlertLayout.setVisibility(View.VISIBLE);
        alertTimeRangeLayout.setVisibility(View.GONE);

        nextButton.setText(R.string.save);
        nextButton.setOnClickListener(view -> {
            // Editing an existing alert is always allowed; a new one needs free capacity on the
            // device, otherwise a limit dialog shows the device's time-alert capacity.
            if (specificAlert != null || device.canAddTimeAlert()) {
                saveSpecificAlert();
            } else {
                String title;
                String body;
                int buttonText;

                // The two layouts use different title formatting and button labels for the same
                // limit message.
                if(AppFlags.isNewLayout()){
                    title =  getString(R.string.time_alert_limit_title);
                    body = getString(R.string.time_alert_limit_message, device.getInfo().getFeatures().getTimeAlertCapacity(),getString(R.string.alert_time_add_title));
                    buttonText = R.string.got_it;
                }else {
                    title =  getString(R.string.time_alert_limit_title,getString(R.string.alerts_add_time_alert));
                    body = getString(R.string.time_alert_limit_message, device.getInfo().getFeatures().getTimeAlertCapacity(),getString(R.string.alert_time_add_title));
                    buttonText = R.string.btn_ok;
                }

                final AlertDialogBuilder builder = AlertDialogBuilder.from(getContext());
                builder.setTitleText(title);
                builder.setMessageText(body);
                builder.setButton(buttonText);
                builder.show();
            }
        });

        // Called last, after the button is bound, to expand the specific-time picker.
        onSpecificTimeClick();
    } //end func


    /**
     * Both flags are reset so that the click handler below opens the start section.
     */
    public final void setupTimeRangeMode() {
        timeRangeFromExpanded = false;
        timeRangeToExpanded = false;

        classicAlertLayout.setVisibility(View.GONE);
        alertTimeRangeLayout.setVisibility(View.VISIBLE);

        // The button label depends on the layout flag; its behavior comes from the listener below.
        if(AppFlags.isNewLayout()) {
            nextButton.setText(R.string.btn_next);
        } else {
            nextButton.setText(R.string.btn_save);
        }

        // The tracker argument decides between saving directly and continuing through the
        // navigation callback.
        nextButton.setOnClickListener(view -> saveRangeAlert(getArguments() != null && getArguments().getBoolean("isTracker", false)));
        // Only a new range opens the start picker automatically; this also marks the start as
        // touched.
        if (rangeAlert == null) {
            onTimeRangeFromClick();
        }
    } //end func


    /**
     * Returns without any message when no day is checked. Otherwise it builds a replacement alert
     * from the picker and days, keeping the edited alert's row id, frequency and index, or null,
     * the device default frequency and 0 for a new alert.
     */
    public final void saveSpecificAlert() {

        if (!specificDaySelector.hasCheckedDay()) {
            return;
        }
        // Kept so an overlap can restore the field, which keeps specificAlert pointing at the
        // alert being edited.
        final SpecificTimeAlert previousAlert = specificAlert;
        specificAlert = new SpecificTimeAlert(device.getInfo().getId(),
                getSpecificAlertRowId(),
                getSpecificAlertFrequency(),
                timePickerSpecific.getHour(),
                timePickerSpecific.getMinute(),
                true,
                DateTime.DayOfWeek.toInt(DaySelector.getCheckedDays(specificDaySelector)),
                getSpecificAlertIndex());

        // Checked against all of the device's time alerts; on overlap a dialog is shown and
        // nothing is saved.
        if (specificAlert.overlapsWith(device.getTimeAlerts())) {
            final AlertDialogBuilder builder = AlertDialogBuilder.from(getContext());
            builder.setTitle(R.string.location_overlap_title);
            builder.setMessage(R.string.location_overlap_body);
            builder.setButton(R.string.got_it);
            builder.show();
            specificAlert = previousAlert;
            return;
        }

        // The save runs with a callback. The field already holds the new alert, whether or not the
        // save succeeds.
        alertManager.saveTimeAlert(
                device, specificAlert,
                new AlertManager.ResultCallback(getLifecycleActivity()) {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            // On success in the new layout, two back presses leave this screen and
                            // the one before it; the activity is checked for null first.
                            if(AppFlags.isNewLayout() && TimeAlertFragment.this.getLifecycleActivity()!= null){
                                TimeAlertFragment.this.getLifecycleActivity().onBackPressed();
                                TimeAlertFragment.this.getLifecycleActivity().onBackPressed();
                            }
                        } else {
                            SnackbarBuilder.makeText(TimeAlertFragment.this.getContext(), R.string.alert_time_save_failed).show();
                        }
                    }
                });


    }

    /**
     * Checks run in order: range length first, then capacity for new alerts, then overlap. Each
     * failing check shows its own message or dialog and stops the save.
     */
    public final void saveRangeAlert(boolean isTracker) {

        if (!isValidTimeRange()) {
            return;
        }
        if (!checkRangeLimit()) {
            return;
        }

        final String start = timePickerStart.getTimeAsString();
        final String end = timePickerEnd.getTimeAsString();
        final int seekMinutes = frequencyController.getMinutes();// The minutes selected from the seek bar
        final int daysOfWeek = DateTime.DayOfWeek.toInt(DaySelector.getCheckedDays(rangeDaySelector));
        final TimeRangeAlert previousAlert = rangeAlert;


        // An edit keeps the alert's id and device id and takes the frequency from the bar; a new
        // alert uses id 0 and frequency 30.
        if (rangeAlert != null) {
            rangeAlert = new TimeRangeAlert(rangeAlert.getId(),
                    rangeAlert.getDeviceId(),
                    start,
                    end,
                    seekMinutes,
                    true,
                    daysOfWeek);
        } else {
            rangeAlert = new TimeRangeAlert(0L,
                    device.getInfo().getId(),
                    start,
                    end,
                    30,
                    true,
                    daysOfWeek);
        }


        // Checked against the device's range alerts; on overlap the previous alert is restored so
        // a later attempt still edits the same alert.
        if (rangeAlert.overlapsWith(device.getTimeRangeAlerts())) {
            final AlertDialogBuilder builder = AlertDialogBuilder.from(getContext());
            builder.setTitle(R.string.location_overlap_title);
            builder.setMessage(R.string.location_overlap_body);
            builder.setButton(R.string.got_it);
            builder.show();
            rangeAlert = previousAlert;
            return;
        }

        // In the tracker path the frequency is overwritten with the bar's minutes before saving,
        // so a new tracker alert gets the bar value instead of 30. The other path keeps the
        // frequency set above.
        if (isTracker || AppFlags.isTrackerMode()) {
            rangeAlert.setFrequency(seekMinutes);
            if (AppFlags.isTrackerMode()) {
                showWarning(null);
            }
            alertManager.saveTimeRangeAlert(device.getInfo().getKey(), rangeAlert, new AlertManager.ResultCallback(getLifecycleActivity()) {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        final ComponentActivity activity = TimeAlertFragment.this.getLifecycleActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                            // The second back press happens only while both type radios are
                            // visible; when either is hidden a single press is made.
                            if (!areTimeRadiosHidden()) activity.onBackPressed();
                        }
                    } else {
                        SnackbarBuilder.makeText(TimeAlertFragment.this.getContext(), R.string.alert_time_save_failed).show();
                    }
                }
            });
        } else {
            // The non-tracker path saves nothing here: it passes the alert, device key, owner
            // email (empty when there is no owner) and device name to the navigation callback.
            final String key = device.getInfo().getKey();
            final String email = device.getOwner() == null ? "" : device.getOwner().getEmail();
            final String name = getString(device.getInfo().getNameRes());
            navigationCallback.continueWithTimeRangeAlert(rangeAlert, key, email, name);
        }
    }

    /**
     * Two checks: the end must be more than one minute after the start, and the length in minutes
     * must be between 10 and the model's maximum. Failures show a snackbar only in the new layout;
     * otherwise false is returned silently.
     */
    public final boolean isValidTimeRange() {
        Calendar timeStart = Calendar.getInstance();
        timeStart.set(Calendar.HOUR, timePickerStart.getHour());
        timeStart.set(Calendar.MINUTE, timePickerStart.getMinute());

        Calendar timeEnd = Calendar.getInstance();
        timeEnd.set(Calendar.HOUR, timePickerEnd.getHour());
        timeEnd.set(Calendar.MINUTE, timePickerEnd.getMinute());

        //Calculate length of TimeFrame in minutes
        int timeFrameLength = (timePickerEnd.getHour() * 60 + timePickerEnd.getMinute())
                - (timePickerStart.getHour() * 60 + timePickerStart.getMinute());

        // Both Calendars keep today's date and only have hour and minute replaced, so the
        // comparison below is within one day.
        long endTime = timeEnd.getTimeInMillis();
        long startTime = timeStart.getTimeInMillis();

        //The end must be at least a minute after the start
        if (startTime + 60 * 1000 >= endTime) {
            // The snackbar shows only in the new layout; false is returned either way.
            if(AppFlags.isNewLayout()) {
                SnackbarBuilder snackbar = SnackbarBuilder.create(getContext());
                snackbar.setMessage(R.string.frequency_warning);
                snackbar.setDuration(5000L);
                snackbar.display();
            }
            return false;
        }

        endTime = timeEnd.getTimeInMillis();
        startTime = timeStart.getTimeInMillis();

        int timeRangeMaximumDuration;
        // VC100, VC110 and VC200 use their model's maximum; every other model allows 8 * 60 = 480
        // minutes. For example, 9:00 to 17:30 is 510 minutes and is rejected, and 9:00 to 9:05 is
        // 5 minutes and is rejected.
        if (device.getModel().belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {
            timeRangeMaximumDuration = device.getModel().getTimeRangeAlertMaximumDuratioinInMinutes();
        } else {
            timeRangeMaximumDuration = 8 * 60;
        }

        //Check MIN and MAX duration
        if (timeFrameLength > timeRangeMaximumDuration || timeFrameLength < 10) {
            if(AppFlags.isNewLayout()) {
                SnackbarBuilder snackbar = SnackbarBuilder.create(getContext());
                // The limit is shown in whole hours by integer division, so 480 is shown as 8.
                snackbar.setMessageFormat(R.string.frequency_warning_2, timeRangeMaximumDuration / 60);
                snackbar.setDuration(5000L);
                snackbar.display();
            }
            return false;
        }
        return true;
    }// end func

    public final boolean checkRangeLimit() {
        boolean result = true;

        // Only a new alert is limited; editing never hits this check. The dialog reports the
        // device's time-alert capacity.
        if (rangeAlert == null && !device.canAddTimeRangeAlert()) {
            final AlertDialogBuilder builder = AlertDialogBuilder.from(getContext());
            builder.setTitleFormat(
                    R.string.time_alert_limit_title,
                    getString(R.string.alert_time_range_header));
            builder.setMessageText(getString(R.string.time_alert_limit_message,
                    device.getInfo().getFeatures().getTimeAlertCapacity(),
                    getString(R.string.alert_time_range_header)));
            builder.setButton(R.string.btn_ok);
            builder.show();
            // rangeAlert is already null whenever this branch runs.
            rangeAlert = null;
            result = false;
        }

        return result;
    }// end func

    public final void setRangeFromStrings(String startTime, String endTime) {
        // Both strings must be present; when either is null the pickers are left unchanged. For
        // example, "22:05" gives hour 22 and minute 5.
        if (startTime != null && endTime != null) {
            final int startHour = Integer.valueOf(startTime.split(":")[0]);
            final int startMinute = Integer.valueOf(startTime.split(":")[1]);
            final int endHour = Integer.valueOf(endTime.split(":")[0]);
            final int endMinute = Integer.valueOf(endTime.split(":")[1]);

            setRangeTimes(startHour, startMinute, endHour, endMinute);
        }
    }// end func

    public final void setRangeTimes(int startHour, int startMinute, int endHour, int endMinute) {
        // Setting the pickers can fire rangeTimeChangedListener once it is installed; the labels
        // and the warning are refreshed explicitly after that.
        timePickerStart.setHour(startHour);
        timePickerStart.setMinute(startMinute);
        TimeRangeFromValue.setText(TimeFormatter.format(timePickerStart.getTimeAsString()));

        timePickerEnd.setHour(endHour);
        timePickerEnd.setMinute(endMinute);
        TimeRangeToValue.setText(TimeFormatter.format(timePickerEnd.getTimeAsString()));

        showWarning(buildDurationText());
    } //end func

    public final void setArrowSelected(@IdRes int arrowId, boolean selected) {
        // Callers pass the flag before flipping it, so the inverse makes the arrow show the state
        // after the toggle.
        final ImageView view = (ImageView) rootView.findViewById(arrowId);

        if (view != null) {
            view.setSelected(!selected);
        }
    }// end func

    public final void updateSpecificTimeSection() {
        // An open section collapses and shows its formatted time; a closed one expands and blanks
        // the label while the picker is visible.
        if (specificTimeExpanded) {
            ViewVisibilityHelper.collapse(layoutSpecificTimePicker, false);
            SpecificTimeValue.setText(TimeFormatter.format(timePickerSpecific.getTimeAsString()));
        } else {
            ViewVisibilityHelper.expand(layoutSpecificTimePicker, false);
            SpecificTimeValue.setText("");
        }

        setArrowSelected(R.id.SpecificTime_Arrow, specificTimeExpanded);
    }// end func

    public final void updateTimeRangeFromSection() {
        if (timeRangeFromExpanded) {
            ViewVisibilityHelper.collapse(layoutTimeRangeFromPicker, false);

            TimeRangeFromValue.setText(TimeFormatter.format(timePickerStart.getTimeAsString()));
        } else {
            // Opening the start section collapses the end section when it is open. The nested call
            // takes the collapse branch there, so the two methods do not call each other again.
            ViewVisibilityHelper.expand(layoutTimeRangeFromPicker, false);
            TimeRangeFromValue.setText("");

            if (timeRangeToExpanded) {
                updateTimeRangeToSection();
            }
        }

        setArrowSelected(R.id.TimeRangeFrom_Arrow, timeRangeFromExpanded);

        // The duration warning appears only after both ends have been touched.
        if (rangeFromTouched && rangeToTouched) {
            showWarning(buildDurationText());
        }

        // Runs the range check when the start section was open, which shows its snackbar in the
        // new layout; the result is ignored here.
        if (timeRangeFromExpanded) {
            isValidTimeRange();
        }
    }// end func

    public final void updateTimeRangeToSection() {
        if (timeRangeToExpanded) {
            ViewVisibilityHelper.collapse(layoutTimeRangeToPicker, false);
            TimeRangeToValue.setText(TimeFormatter.format(timePickerEnd.getTimeAsString()));
        } else {
            ViewVisibilityHelper.expand(layoutTimeRangeToPicker, false);
            TimeRangeToValue.setText("");

            // Opening the end section collapses the start section when it is open, in the same
            // way.
            if (timeRangeFromExpanded) {
                updateTimeRangeFromSection();
            }
        }

        setArrowSelected(R.id.TimeRangeTo_Arrow, timeRangeToExpanded);

        if (rangeFromTouched && rangeToTouched) {
            showWarning(buildDurationText());
        }

        if (timeRangeToExpanded) {
            isValidTimeRange();
        }
    }// end func

    /**
     * Null or empty hides the warning. In tracker mode the warning uses the snackbar prepared in
     * onAttach; otherwise it uses the inline text and its optional layer.
     */
    public final void showWarning(@Nullable SpannableString warning) {
        final boolean hide = TextUtils.isEmpty(warning);
        if(AppFlags.isTrackerMode()) {
            if (hide) {
                warningToast.dismiss();
            } else {
                warningToast.setMessageText(warning);
                warningToast.display();
            }
        } else {
            _warningMessage.setText(warning);
            if (_warningLayer != null) {
                _warningLayer.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }
    }// end func

    public final SpannableString buildDurationText() {
        // The difference of the two picker times is divided by 1000, so it is treated as
        // milliseconds. A negative difference returns the warning string before any formatting.
        final long dateDiffMS = (timePickerEnd.getTime() - timePickerStart.getTime());
        final long totalSeconds = dateDiffMS / 1000;
        if (totalSeconds < 0) {
            return new SpannableString(getString(R.string.frequency_warning));
        }
        final long hours = totalSeconds / 3600;
        final long minuets = (totalSeconds - hours * 3600) / 60;

        final SpannableString rangeDurationText;

        // This uses a fixed 8-hour window regardless of model: under 10 minutes, over 8 hours, or
        // 8 hours plus any minutes gets the warning. For example, 8h00 passes and 8h01 does not;
        // 9:00 to 10:30 gives 1 h 30 m.
        if ((((int)hours) == 0 && (int)minuets < 10) || ((int)hours) == 8 &&  (int)minuets > 0 || ((int)hours) > 8) {
            rangeDurationText = new SpannableString(getString(R.string.time_range_should_between));
            if(AppFlags.isNewLayout()) {
                rangeDurationText.setSpan(new ForegroundColorSpan(Color.RED), 0, rangeDurationText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rangeDurationText.setSpan(new RelativeSizeSpan(0.9f), 0, rangeDurationText.length(), 0);
            } else {
                AppFlags.applyFontStyle(rangeDurationText, AppFlags.FontStyle.Bold);
            }
        } else {
            String text = String.format(getString(R.string.alert_common_time_range_desc), String.valueOf((int) hours), String.valueOf((int) minuets));
            rangeDurationText = new SpannableString(text);
            // 5 is the length of "for: ", so the bold span starts right after that label and runs
            // to the end; it is skipped when the label is absent.
            int labelIndex = text.indexOf("for: ");
            int startIndex = labelIndex + 5;
            int endIndex = text.length();
            if (labelIndex >= 0) {
                AppFlags.applyFontStyleRange(rangeDurationText, AppFlags.FontStyle.Bold, startIndex, endIndex);
            }
        }

        return rangeDurationText;
    }// end func

    /**
     * Enables save only when the selector for the current mode has at least one checked day.
     */
    public final void updateNextButton() {
        boolean hasDaysSelected;

        if (radioGroup.getCheckedRadioButtonId() == R.id.specific_time_radio) {
            hasDaysSelected = specificDaySelector.hasCheckedDay();
            nextButton.setEnabled(hasDaysSelected);

        } else {
            hasDaysSelected = rangeDaySelector.hasCheckedDay();
            nextButton.setEnabled(hasDaysSelected);
        }

    }

    public final void showDeleteDialog() {
        // The OK button deletes the edited range alert through DeleteTrackingCallback, or just
        // hides the dialog when no range alert is being edited. Cancel always hides it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_tracking, null, false);

        final AlertDialog deleteDialog = new ThemedDialogBuilder(getContext()).setView(view).create();
        view.findViewById(R.id.dialogDeleteTrackingOk).setOnClickListener(
                v -> {
                    if (rangeAlert == null) {
                        deleteDialog.hide();
                        return;
                    }
                    alertManager.deleteTimeRangeAlert(rangeAlert.getDeviceId(), rangeAlert.getId(), new DeleteTrackingCallback(this, getLifecycleActivity(), deleteDialog));
                });
        view.findViewById(R.id.dialogDeleteTrackingCancel).setOnClickListener(
                v-> deleteDialog.hide()
        );
        deleteDialog.show();
    }

    /**
     * Holds seven day toggles. The array index matches the day's ordinal in setDays, and the same
     * order is used by getDayStates.
     */
    public class DaySelector {

        public final ToggleButton[] toggleButtons = new ToggleButton[7];

        /**
         * Looks up the daysOfWeek group inside the given container, so rootView must already be
         * inflated.
         */
        public DaySelector(@IdRes int dayOfWeekLayoutId) {
            bindDayButtons(dayOfWeekLayoutId, R.id.daysOfWeek);
        }

        /**
         * Static delegate to the selector's own getDayStates, used in calls that pack the days
         * with toInt.
         */
        public static int[] getCheckedDays(DaySelector selector) {
            return (selector.getDayStates());
        }

        //Returns 1 for each checked day and 0 for each unchecked one
        public final int[] getDayStates() {
            int[] dayStates = new int[7];

            for (int day = 0; day < toggleButtons.length; day++) {
                if (toggleButtons[day].isChecked()) {
                    dayStates[day] = 1;
                } else {
                    dayStates[day] = 0;
                }
            }
            return dayStates;
        }

        //Checks for Checked Days
        public boolean hasCheckedDay() {
            boolean hasDaySelected = false;

            for (ToggleButton toggleButton : toggleButtons) {
                if (toggleButton.isChecked()) {
                    hasDaySelected = true;
                    break;
                }
            }

            return hasDaySelected;
        }

        //Collects the day buttons and listens for their changes
        public final void bindDayButtons(@IdRes int containerId, @IdRes int groupId) {
            // The container lookup narrows the search so each selector finds its own daysOfWeek
            // group.
            final ViewGroup daysOfWeekLayout = (ViewGroup) rootView.findViewById(containerId).findViewById(groupId);

            // Choice-group items are copied in order into the array. One group listener updates
            // the save button and the typeface of the changed item.
            if (daysOfWeekLayout instanceof EnhancedChoiceGroup) {
                int index = 0;

                for (EnhancedChoice toggleButton : ((EnhancedChoiceGroup) daysOfWeekLayout).get_items())
                    toggleButtons[index++] = toggleButton;

                ((EnhancedChoiceGroup) daysOfWeekLayout).setOnChangeListener(toggleButton -> {
                    updateNextButton();
                    toggleButton.setTypeface(toggleButton.isChecked() ?
                            FontHelper.getCheckedTypeface(getContext()) :
                            FontHelper.getUncheckedTypeface(getContext()));
                });

            } else {
                // Plain layouts take direct children in order, and in the new layout the first
                // child of each wrapper, then attach a click listener to each.
                for (int index = 0; index < daysOfWeekLayout.getChildCount(); index++) {
                    if(AppFlags.isNewLayout()){
                        // In this layout each button is wrapped in a container
                        toggleButtons[index] = (ToggleButton) ((ViewGroup)daysOfWeekLayout.getChildAt(index)).getChildAt(0);
                    } else {
                        toggleButtons[index] = (ToggleButton) daysOfWeekLayout.getChildAt(index);
                    }

                    toggleButtons[index].setOnClickListener(view -> {
                        updateNextButton();
                        final ToggleButton toggleButton = (ToggleButton) view;
                        toggleButton.setTypeface(toggleButton.isChecked() ?
                                FontHelper.getCheckedTypeface(getContext()) :
                                FontHelper.getUncheckedTypeface(getContext()));
                    });
                }
            }
        }

        //Checks the buttons of the given days
        public void setDays(ArrayList<DateTime.DayOfWeek> daysOfWeek) {
            // Only checks buttons and never unchecks them, so days that are already checked stay
            // checked, and the restore in onResume adds to the current selection.
            for (DateTime.DayOfWeek day : daysOfWeek) {
                final ToggleButton dayButton = toggleButtons[day.ordinal()];

                dayButton.setChecked(true);
                dayButton.setTypeface(FontHelper.getCheckedTypeface(dayButton.getContext()));
            }
        }
    }// end inner class

    /**
     * Returns true when either type radio is GONE, and false when the view is not yet created;
     * saveRangeAlert uses it to decide how many screens to pop.
     */
    public final boolean areTimeRadiosHidden() {
        View specificRadio = getView() == null ? null : getView().findViewById(R.id.time_range_radio);
        boolean retValue = false;
        if (specificRadio != null && specificRadio.getVisibility() == View.GONE) {
            retValue = true;
        } else {
            specificRadio = getView() == null ? null : getView().findViewById(R.id.specific_time_radio);
            if (specificRadio != null && specificRadio.getVisibility() == View.GONE) {
                retValue = true;
            }
        }
        return (retValue);
    }

    /**
     * A new specific alert takes the device default frequency; an edit keeps its own.
     */
    public final Integer getSpecificAlertFrequency() {
        if (specificAlert == null) {
            return (device.getDefaultFrequency());
        } else {
            return (specificAlert.getFrequency());
        }
    } //end method

    /**
     * A new specific alert gets index 0; an edit keeps the stored index.
     */
    public final int getSpecificAlertIndex() {
        if (specificAlert == null) {
            return (0);
        } else {
            return (specificAlert.index);
        }
    } //end method

    /**
     * A null row id marks a new specific alert; an edit keeps its existing row id.
     */
    public final Long getSpecificAlertRowId() {
        return (specificAlert == null ? null : specificAlert.getRowId());
    } //end method
} //end class

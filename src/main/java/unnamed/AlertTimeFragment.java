/*
 * Drives a screen for creating or editing a device's time-based location alerts, in either a
 * single specific-time mode or a start/end time-range mode picked by a radio group. onCreateView
 * checks the layout and builds the bindings, onViewCreated loads the device and any existing alert
 * from the arguments, and onViewStateRestored and onResume call updateModeUi to show the right
 * section and wire the save button. Time-range edits are kept in the arguments bundle in onPause
 * and put back in onResume. saveAlert validates the range, checks capacity and overlaps, then
 * either saves through the repository or passes the alert to the parent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.activity.ComponentActivity;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmoguard.widget.ProgressChoiceGroup;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class AlertTimeFragment extends NavigableFragment {
    /**
     * Set in onAttach to the nearest ancestor fragment implementing LocationActionsView; it
     * receives the finished range when saveAlert is not persisting.
     */
    public LocationActionsView navigationCallback;
    public FragmentAlertTimeBinding binding;
    public TimeAlertBinding pickerBinding;
    /**
     * Null when no device_id argument was given; saveAlert reads it without a check, so a screen
     * that saves needs that argument.
     */
    public DeviceData device;
    public DaySelector specificDays, rangeDays;
    /**
     * At most one of these is normally found, since both are looked up by the same alert_index
     * argument; null means a new alert.
     */
    public TimeAlertEntity specificAlert;
    public TimeRangeLocateEntity rangeAlert;
    public FrequencyHolder frequency;
    /**
     * Each flag holds whether its picker section is open now; the toggle methods read it before it
     * is flipped.
     */
    public boolean specificExpanded, fromExpanded, toExpanded;
    public AlertTimeRepository alertRepository;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragment = this;
        while ((fragment = fragment.getParentFragment()) != null) {
            if (fragment instanceof LocationActionsView) {
                navigationCallback = (LocationActionsView) fragment;
                break;
            }
        }
        if (navigationCallback == null) {
            throw new RuntimeException(CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository keeps this context and saveAlert later uses it to show the progress
        // dialog.
        alertRepository = new AlertTimeRepository(getContext());
        if (getArguments() != null && getArguments().getString("device_id", null) != null) {
            device = GizmoApp.getRepository().getDeviceById(getArguments().getString("device_id"));
        } else {
            device = null;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout params are not applied from a
        // container.
        View root = inflater.inflate(R.layout.fragment_alert_time, null, false);
        // Holds the ID being checked; after a break it still names the missing view, which the
        // exception after the block reports.
        int id;
        // Every required child is looked up in turn; a missing one ends the block and is reported below
        missingView:
        {
            id = R.id.LayoutSpecificTime;
            LinearLayout layoutSpecificTime = ViewBindings.findChildViewById(root, id);
            if (layoutSpecificTime == null) {
                break missingView;
            }
            id = R.id.SpecificTime_Arrow;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.SpecificTimePicker;
            LinearLayout specificTimePickerLayout = ViewBindings.findChildViewById(root, id);
            if (specificTimePickerLayout == null) {
                break missingView;
            }
            id = R.id.SpecificTimeValue;
            TextView specificTimeValue = ViewBindings.findChildViewById(root, id);
            if (specificTimeValue == null) {
                break missingView;
            }
            id = R.id.alertDeleteBtn;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.alert_range_layout;
            View alertRangeLayout = ViewBindings.findChildViewById(root, id);
            if (alertRangeLayout == null) {
                break missingView;
            }
            TimeAlertBinding.bind(alertRangeLayout);
            id = R.id.alert_specific_layout;
            LinearLayout alertSpecificLayout = ViewBindings.findChildViewById(root, id);
            if (alertSpecificLayout == null) {
                break missingView;
            }
            id = R.id.alert_time_range_layout;
            LinearLayout alertTimeRangeLayout = ViewBindings.findChildViewById(root, id);
            if (alertTimeRangeLayout == null) {
                break missingView;
            }
            id = R.id.alertTrackerLayout;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.headerBar;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.ivTrackerSeekbarBorderLeft;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.ivTrackerSeekbarBorderRight;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(root, id);
            if (radioGroup == null) {
                break missingView;
            }
            id = R.id.range_dow_selector_layout;
            View rangeDowSelectorLayout = ViewBindings.findChildViewById(root, id);
            if (rangeDowSelectorLayout == null) {
                break missingView;
            }
            DaysOfWeekBinding.bind(rangeDowSelectorLayout);
            id = R.id.save;
            EnhancedButton save = ViewBindings.findChildViewById(root, id);
            if (save == null) {
                break missingView;
            }
            id = R.id.specific_dow_selector_layout;
            View specificDowSelectorLayout = ViewBindings.findChildViewById(root, id);
            if (specificDowSelectorLayout == null) {
                break missingView;
            }
            DaysOfWeekBinding.bind(specificDowSelectorLayout);
            id = R.id.specific_time_radio;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.time_alert_frequency_seekbar;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.time_picker;
            DecentTimePicker timePicker = ViewBindings.findChildViewById(root, id);
            if (timePicker == null) {
                break missingView;
            }
            id = R.id.time_range_radio;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.tvSeekBarLinkedText;
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingView;
            }
            id = R.id.tvTrackerSetupLocationInfo;
            TextView frequencyLabel = ViewBindings.findChildViewById(root, id);
            if (frequencyLabel == null) {
                break missingView;
            }
            id = R.id.warning_layer;
            RelativeLayout alertSummaryLayout = ViewBindings.findChildViewById(root, id);
            if (alertSummaryLayout == null) {
                break missingView;
            }
            // The root is cast to LinearLayout, so the layout's top element has to be one.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new FragmentAlertTimeBinding(rootLayout, layoutSpecificTime, specificTimePickerLayout,
                    specificTimeValue, alertSpecificLayout, alertTimeRangeLayout, radioGroup, save, timePicker,
                    frequencyLabel, alertSummaryLayout);
            DaysOfWeekBinding.bind(rootLayout);
            // pickerBinding is bound against the whole root, so its range-picker views are looked
            // up anywhere in the screen.
            pickerBinding = TimeAlertBinding.bind(binding.root);
            frequency = new FrequencyHolder();
            return binding.root;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The frequency bar is found by resource name at run time and may be absent; every use of
        // it checks for null.
        frequency.frequencyBar = view.findViewById(view.getResources().getIdentifier("frequencyBar", "id", view.getContext().getPackageName()));
        if (frequency.frequencyBar != null) {
            frequency.frequencyBar.setOnChangeListener(frequencyChangeListener);
        }

        // isRangeMode also decides in timeChangeListener whether a time change enables the save
        // button.
        if (getArguments() != null && getArguments().getBoolean("isRange", false)) {
            isRangeMode = true;
            binding.radioGroup.check(R.id.time_range_radio);
        } else {
            binding.radioGroup.check(R.id.specific_time_radio);
        }

        boolean isTracker = getArguments() != null && getArguments().getBoolean("isTracker", false);

        // The delete button shows only for trackers, though its click listener is attached in
        // every case.
        view.findViewById(R.id.alertDeleteBtn).setVisibility(isTracker ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.alertDeleteBtn).setOnClickListener(new ClickDispatcher4(this, 22));

        if (device != null) {

            // Trackers support only ranges: the mode radios are hidden and the tracker layout
            // shown instead of the frequency label.
            if (isTracker) {
                binding.radioGroup.check(R.id.time_range_radio);
                view.findViewById(R.id.specific_time_radio).setVisibility(View.GONE);
                view.findViewById(R.id.time_range_radio).setVisibility(View.GONE);

                view.findViewById(R.id.alertTrackerLayout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvTrackerSetupLocationInfo).setVisibility(View.GONE);

                binding.save.setText("Save");
                binding.save.setOnClickListener(new MultiClickListener(this, 16));
            } else if (device.getDeviceSpec().belongsToLegacies()) {
                binding.radioGroup.check(R.id.specific_time_radio);
                view.findViewById(R.id.time_range_radio).setVisibility(View.GONE);
                view.findViewById(R.id.specific_time_radio).setVisibility(View.GONE);
            }

            // The same ID is tried as a range alert ID and as a specific alert server ID; -1 means
            // no alert is being edited.
            long timeAlertId = getArguments() == null ? -1L : getArguments().getLong("alert_index", -1L);
            rangeAlert = device.getTimeRangeAlertById(timeAlertId);
            specificAlert = device.getTimeAlertByServerId(timeAlertId);

            // When editing an existing alert the mode cannot be switched, so both radio buttons
            // are hidden.
            if (timeAlertId != -1L) {
                view.findViewById(R.id.time_range_radio).setVisibility(View.GONE);
                view.findViewById(R.id.specific_time_radio).setVisibility(View.GONE);
            }
        }

        // Initialize specific UI
        specificDays = new DaySelector(R.id.specific_dow_selector_layout);
        if (specificAlert != null) {
            specificDays.setDaysFromList(DateTime.Weekday.toDaysList(specificAlert.getRepeatingDays()));
            final String startTime = specificAlert.getStartTime();
            // The stored start time is expected as "HH:mm"; values[0] and values[1] become the
            // picker hour and minute.
            final String[] values = startTime.split(":");
            int hour = Integer.parseInt(values[0]);
            int minute = Integer.parseInt(values[1]);
            binding.timePicker.setHour(hour);
            binding.timePicker.setMinute(minute);
            binding.specificTimeValue.setText(TimeFormatter.format(specificAlert.getStartTime()));
        }

        // Initialize time range UI
        rangeDays = new DaySelector(R.id.range_dow_selector_layout);
        if (rangeAlert != null) {
            // The saved step goes through setFrequency, which also moves the frequency bar to the
            // matching position.
            frequency.setFrequency(rangeAlert.getStep());
            rangeDays.setDaysFromList(DateTime.Weekday.toDaysList(rangeAlert.getRepeatingDays()));
            setTimeRangeValues(rangeAlert.getStartTime(), rangeAlert.getEndTime());
        }

        // Set current day selected
        if (rangeAlert == null && specificAlert == null) {
            // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so adding 5 mod 7 gives
            // Monday (2) 0 and Sunday (1) 6, a Monday-first index for the toggles.
            int dayOfWeekIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
            rangeDays.selectSingleDay(dayOfWeekIndex);
            specificDays.selectSingleDay(dayOfWeekIndex);
        }

        // The summary starts hidden; a null text makes setSummaryText hide the warning layer.
        setSummaryText(null);

        // Listen to changes in alert mode
        binding.radioGroup.setOnCheckedChangeListener(new OwnerRadioListener(this));
        // Listeners are attached after the pickers are given their stored values, so that loading
        // does not run them.
        binding.timePicker.setOnTimeChangedListener(specificTimeListener);

        // Listen to changes in time range values
        pickerBinding.startTimePicker.setOnTimeChangedListener(timeChangeListener);
        pickerBinding.endTimePicker.setOnTimeChangedListener(timeChangeListener);

        // A new range defaults its end to one hour from now; Calendar.add carries past midnight,
        // so 23:30 gives 00:30.
        if (rangeAlert == null) {
            final Calendar time = Calendar.getInstance();
            time.add(Calendar.HOUR_OF_DAY, 1);
            pickerBinding.endTimePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
            pickerBinding.endTimePicker.setMinute(time.get(Calendar.MINUTE));
            pickerBinding.rangeToValue.setText(TimeFormatter.format(pickerBinding.endTimePicker.getTimeAsString()));
        }

        // Listen to clicks on the warning layer and the accordion headers
        binding.alertSummaryLayout.setOnClickListener(new ItemClickListener(this, 21));
        binding.layoutSpecificTime.setOnClickListener(new ViewClickHandler(this, 22));
        pickerBinding.rangeFromLayout.setOnClickListener(new ActionClickListener3(this, 22));
        pickerBinding.rangeToLayout.setOnClickListener(new DispatchingClickListener(this, 16));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        updateModeUi();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Save time range state
        bundle.putBoolean("restoreTimeRange", true);
        // Days are stored as one int, made from the 1/0 flags of the seven range toggles by
        // DateTime.Weekday.toInt.
        bundle.putInt("days", DateTime.Weekday.toInt(DaySelector.toDayFlags(rangeDays)));
        bundle.putString("start", pickerBinding.startTimePicker.getTimeAsString());
        bundle.putString("end", pickerBinding.endTimePicker.getTimeAsString());

        setArguments(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The restoreTimeRange flag is set only by onPause, so the first resume keeps the values
        // loaded in onViewCreated.
        if (getArguments() != null && getArguments().getBoolean("restoreTimeRange", false)) {
            rangeDays.setDaysFromList(DateTime.Weekday.toDaysList(getArguments().getInt("days")));
            setTimeRangeValues(getArguments().getString("start"), getArguments().getString("end"));
        }
        updateModeUi();
        updateSaveButton();
    }

    public final ProgressChoiceGroup.OnChangeListener frequencyChangeListener = new ProgressChoiceGroup.OnChangeListener() {
        // Maps a bar position to minutes: 0→60, 1→50, 3→30, 4→20, 5→10, and any other value, 2
        // included, to 40.
        @Override
        public final void onChange(int progress) {
            FrequencyHolder holder = frequency;
            // Position -1 with a frequency already set leaves the minutes as they are and only
            // refreshes the label; with 0 minutes it falls to the default of 40.
            if (progress == -1 && holder.frequencyMinutes != 0) {
                updateFrequencyLabel();
                return;
            }
            switch (progress) {
                case 0:
                    holder.frequencyMinutes = 60;
                    break;
                case 1:
                    holder.frequencyMinutes = 50;
                    break;
                case 3:
                    holder.frequencyMinutes = 30;
                    break;
                case 4:
                    holder.frequencyMinutes = 20;
                    break;
                case 5:
                    holder.frequencyMinutes = 10;
                    break;
                default:
                    holder.frequencyMinutes = 40;
                    break;
            }
            int frequencyMinutes = holder.frequencyMinutes;
            updateFrequencyLabel();
        }
    };

    /**
     * Passes only when the end is more than a minute after the start and the length in minutes of
     * day is from 10 up to the device's maximum; each failure shows a five-second notice and
     * returns false.
     */
    public final boolean isValidTimeRange() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR, pickerBinding.startTimePicker.getHour());
        start.set(Calendar.MINUTE, pickerBinding.startTimePicker.getMinute());

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR, pickerBinding.endTimePicker.getHour());
        end.set(Calendar.MINUTE, pickerBinding.endTimePicker.getMinute());

        final int startMinutesOfDay = pickerBinding.startTimePicker.getHour() * 60 + pickerBinding.startTimePicker.getMinute();
        final int endMinutesOfDay = pickerBinding.endTimePicker.getHour() * 60 + pickerBinding.endTimePicker.getMinute();

        // The first check compares two Calendar instances made from now with the pickers' hour and
        // minute set into them, so only those fields differ.
        if (start.getTimeInMillis() + 60000L >= end.getTimeInMillis()) {
            GenericMessageDialog notifyBox = AppToast.getInstance(getContext());
            notifyBox.messageResId = R.string.frequency_warning;
            notifyBox.messageArgs = null;
            notifyBox.setDuration(5000L);
            notifyBox.show();
            return false;
        }
        end.getTimeInMillis();
        start.getTimeInMillis();
        // The maximum is 480 minutes (8 hours) unless the device spec is in the VC family, which
        // gives its own limit.
        final int maxAllowedMinutes = device != null && device.getDeviceSpec().belongsToVCFamily() ? device.getDeviceSpec().getTimeRangeAlertMaximumDurationInMinutes() : 8 * 60;
        final int maxAllowedHours = maxAllowedMinutes / 60;
        // Example: 09:00 to 09:05 gives 5 minutes, under 10, and 09:00 to 18:00 gives 540, over
        // 480; both reach the second notice, which shows maxAllowedHours, here 8.
        if (endMinutesOfDay - startMinutesOfDay <= maxAllowedMinutes && endMinutesOfDay - startMinutesOfDay >= 10) {
            return true;
        }

        GenericMessageDialog notifyBox = AppToast.getInstance(getContext());
        notifyBox.messageResId = R.string.frequency_warning_2;
        notifyBox.messageArgs = new Object[]{maxAllowedHours};
        notifyBox.setDuration(5000L);
        notifyBox.show();
        return false;
    }

    public final TimePicker.OnTimeChangedListener timeChangeListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public final void onTimeChanged(TimePicker view, int hour, int minute) {
            // Every change to either range picker rebuilds the summary.
            setSummaryText(buildSummaryText());
            if (isRangeMode) {
                binding.save.setEnabled(true);
            }
        }
    };

    public final SpannableString buildSummaryText() {
        // The pickers' getTime difference is divided by 1000 to get seconds; a negative result,
        // end before start, gives the warning text at once.
        long diffInSeconds = (pickerBinding.endTimePicker.getTime() - pickerBinding.startTimePicker.getTime()) / 1000L;
        if (diffInSeconds < 0L) {
            return new SpannableString(getString(R.string.frequency_warning));
        }

        // Example: 9000 s gives 2 hours, then (9000 − 7200) / 60 = 30 minutes.
        final long hours = diffInSeconds / 3600L;
        final long minutes = (diffInSeconds - hours * 3600L) / 60L;
        final SpannableString spannable;
        final int hoursInt = (int) hours;
        final int minutesInt = (int) minutes;

        // Lengths under 10 minutes or over 8:00 get the range-limit message in red at 0.9 size;
        // exactly 8:00 passes, 8:01 does not.
        if ((hoursInt == 0 && minutesInt < 10) || (hoursInt == 8 && minutesInt > 0) || hoursInt > 8) {
            spannable = new SpannableString(getString(R.string.time_range_should_between));
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.9F), 0, spannable.length(), 0);
            return spannable;
        }

        final String text = getString(R.string.alert_common_time_range_desc, hours, minutes);
        spannable = new SpannableString(text);

        // The bold part starts right after the first "for: " in the formatted string and runs to
        // its end.
        int boldStart = text.indexOf("for: ") + 5;
        int boldEnd = text.length();
        if (boldStart >= 0) {
            TextSpanUtils.applyStyleSpan(spannable, TextSpanUtils.SpanStyle.Bold, boldStart, boldEnd);
        }

        return spannable;
    }

    public final void updateFrequencyLabel() {
        final TextView label = binding.frequencyLabel;
        final String[] phrase = new String[]{"good", "fair", "poor"};
        int minutes = frequency.frequencyMinutes;

        // Quality is 0 above 40 minutes, 1 from 26 to 40, and 2 at 25 or less; e.g. 30 gives 1, so
        // "fair" is colored.
        int quality = minutes > 40 ? 0 : (minutes > 25 ? 1 : 2);

        String text = getString(R.string.time_based_frequency_setting_minutes, minutes, phrase[quality]);
        SpannableString spannable = new SpannableString(text);
        // The color span covers the first place the quality word appears in the formatted text.
        int phraseIndex = text.indexOf(phrase[quality]);
        int firstHalf = phraseIndex;
        int secondHalf = phraseIndex + phrase[quality].length();
        int qualityColor;
        if (quality == 0) {
            qualityColor = Color.parseColor("#008631");
        } else if (quality == 1) {
            qualityColor = Color.parseColor("#FFBC3D");
        } else {
            qualityColor = Color.parseColor("#ED7000");
        }

        spannable.setSpan(new ForegroundColorSpan(qualityColor), firstHalf, secondHalf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        label.setText(spannable);
    }

    public final SpecificTimeChangeListener specificTimeListener = new SpecificTimeChangeListener(this);

    public final void toggleSpecificTime() {
        // Collapsing writes the picked time into the header, and expanding clears it while the
        // picker is in view.
        if (specificExpanded) {
            ViewAnimations.collapseView(binding.specificTimePickerLayout, false);
            binding.specificTimeValue.setText(TimeFormatter.format(binding.timePicker.getTimeAsString()));
        } else {
            ViewAnimations.expandView(binding.specificTimePickerLayout, false);
            binding.specificTimeValue.setText("");
        }
        // setArrowState is given the value from before the flip and selects the arrow for !state,
        // so the arrow is selected while the section is open.
        setArrowState(R.id.SpecificTime_Arrow, specificExpanded);
        specificExpanded = !specificExpanded;
    }

    /**
     * Steps run in a fixed order: range check, capacity check for new alerts, build the entity,
     * overlap check, then save or hand off; each failure stops before anything is saved.
     */
    public final void saveAlert(boolean persist) {
        if (!isValidTimeRange()) {
            return;
        }

        // Prevent adding new range if no space left
        if (rangeAlert == null && !device.canAddTimeRangeAlert()) {
            GenericMessageBox alert = new GenericMessageBox(getContext());
            alert.titleTextRes = R.string.time_alert_limit_title;
            alert.titleArgs = new Object[]{getString(R.string.alert_time_range_header)};
            alert.messageFormat = getString(R.string.time_alert_limit_message, device.getDevice().getDeviceSpec().getTimeAlertCapacity(), getString(R.string.alert_time_range_header));
            alert.primaryButtonTextRes = StringIds.btn_ok;
            alert.primaryButtonArgs = null;
            alert.show();
            rangeAlert = null;
            return;
        }

        String startTime = pickerBinding.startTimePicker.getTimeAsString();
        String endTime = pickerBinding.endTimePicker.getTimeAsString();
        int frequencyVal = frequency.frequencyMinutes;
        int daysOfWeek = DateTime.Weekday.toInt(DaySelector.toDayFlags(rangeDays));
        TimeRangeLocateEntity previousAlert = rangeAlert;

        // An existing alert keeps its tracking ID and device ID and takes the chosen frequency; a
        // new one gets ID 0 and a step of 30, which is replaced by the chosen frequency only on
        // the persist path.
        if (rangeAlert != null) {
            rangeAlert = new TimeRangeLocateEntity(rangeAlert.getTrackingId(), rangeAlert.getDeviceId(), startTime, endTime, frequencyVal, true, daysOfWeek);
        } else {
            rangeAlert = new TimeRangeLocateEntity(0L, device.getDevice().getId(), startTime, endTime, 30, true, daysOfWeek);
        }

        // Prevent overlaps in UI
        if (rangeAlert.iOverlapping(device.getTimeRangeLocateList())) {
            GenericMessageBox alert = new GenericMessageBox(getContext());
            alert.titleTextRes = R.string.location_overlap_title;
            alert.titleArgs = null;
            alert.messageTextRes = R.string.location_overlap_body;
            alert.messageArgs = null;
            alert.primaryButtonTextRes = StringIds.btn_got_it;
            alert.primaryButtonArgs = null;
            alert.show();
            // A refused range leaves the screen's alert as it was, so a new one stays new.
            rangeAlert = previousAlert;
            return;
        }

        // Save right away when asked to, otherwise pass the alert on to the parent
        if (persist) {
            // The step is set here because a new entity was built with 30 above.
            rangeAlert.setStep(frequencyVal);
            AlertTimeRepository repository = alertRepository;
            PhoneNumber mdn = device.getDevice().getMdn();
            TimeRangeLocateEntity alert = rangeAlert;
            ErrorObserver callback = new ErrorObserver(getActivity()) {
                @Override
                public final void onError(Throwable e) {
                    // A null error means success: the screen pops once, and a second time unless a
                    // mode radio was hidden, which happens when the mode was fixed.
                    if (e == null) {
                        AlertTimeFragment fragment = AlertTimeFragment.this;
                        ComponentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                            if (!isTimeRadioHidden(fragment)) {
                                activity.onBackPressed();
                            }
                        }
                        return;
                    }
                    Toast.makeText(AlertTimeFragment.this.getContext(), AlertTimeFragment.this.getContext().getString(R.string.alert_time_save_failed), Toast.LENGTH_SHORT).show();
                }
            };
            // The save runs as a task behind a progress dialog shown on the repository's context;
            // the callback above gets the result.
            CommonUtils.showProgressDialogAndRun(repository.context, R.string.saving_location_alert_process_title, 0, new SaveTimeRangeAlertTask(alert, mdn, callback));
        } else {
            // Without persisting, the parent gets the alert with the phone number, the first kid
            // profile's name or "" when there is none, and the device label text.
            navigationCallback.showTimeRange(
                rangeAlert,
                device.getDevice().getMdn(),
                device.getFirstKidProfile() == null ? "" : device.getFirstKidProfile().getName(),
                getString(device.getDevice().getDeviceLabelResource()));
        }
    }

    public final void updateSaveButton() {
        // Save is enabled only when the active mode's selector has at least one day checked.
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.specific_time_radio) {
            binding.save.setEnabled(specificDays.hasAnyDaySelected());
        } else {
            binding.save.setEnabled(rangeDays.hasAnyDaySelected());
        }
    }

    /**
     * Shows the section for the checked mode, gives the save button its text and listener, and
     * resets the open/closed flags so the toggles below start from a known state.
     */
    public final void updateModeUi() {
        int minutes = 0;
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.specific_time_radio) {
            // Set to false so that toggleSpecificTime opens the picker.
            specificExpanded = false;
            binding.alertSpecificLayout.setVisibility(View.VISIBLE);
            binding.alertTimeRangeLayout.setVisibility(View.GONE);
            binding.save.setText(R.string.save);
            binding.save.setOnClickListener(new ClickHandler5(this, 16));
            toggleSpecificTime();
            setSummaryText(null);
        } else {
            toExpanded = false;
            fromExpanded = false;
            binding.alertSpecificLayout.setVisibility(View.GONE);
            binding.alertTimeRangeLayout.setVisibility(View.VISIBLE);
            binding.save.setText(StringIds.btn_next);
            binding.save.setOnClickListener(new ClickDispatcher2(this, 24));
            // For a new range the From picker is opened; updateFromTime does not flip the flag, so
            // it is flipped here to match.
            if (rangeAlert == null) {
                updateFromTime();
                fromExpanded = !fromExpanded;
                defaultRangeApplied = true;
            }
            setSummaryText(buildSummaryText());
        }

        FrequencyHolder fh = frequency;
        // The frequency comes from the range alert's step or is 0; setFrequency puts 0 at bar
        // position 2 and the label then shows 0 minutes as poor.
        if (rangeAlert != null) {
            minutes = rangeAlert.getStep();
        }
        fh.setFrequency(minutes);
        int frequencyMinutes = frequency.frequencyMinutes;
        updateFrequencyLabel();
    }

    /**
     * Both values must be "HH:mm" strings; if either is null nothing changes, as when onResume
     * finds no stored times.
     */
    public final void setTimeRangeValues(String from, String to) {
        if (from == null || to == null) {
            return;
        }
        int fromHour = Integer.valueOf(from.split(":")[0]);
        int fromMinute = Integer.valueOf(from.split(":")[1]);
        int toHour = Integer.valueOf(to.split(":")[0]);
        int toMinute = Integer.valueOf(to.split(":")[1]);

        pickerBinding.startTimePicker.setHour(fromHour);
        pickerBinding.startTimePicker.setMinute(fromMinute);
        pickerBinding.rangeFromValue.setText(TimeFormatter.format(pickerBinding.startTimePicker.getTimeAsString()));

        pickerBinding.endTimePicker.setHour(toHour);
        pickerBinding.endTimePicker.setMinute(toMinute);
        pickerBinding.rangeToValue.setText(TimeFormatter.format(pickerBinding.endTimePicker.getTimeAsString()));
        setSummaryText(buildSummaryText());
    }

    /**
     * The arrow state is inverted: passing false selects the arrow.
     */
    public final void setArrowState(int id, boolean state) {
        ImageView arrow = binding.root.findViewById(id);
        if (arrow != null) {
            arrow.setSelected(!state);
        }
    }

    /**
     * Toggles the From picker using fromExpanded as its current state but leaves flipping it to
     * the caller.
     */
    public final void updateFromTime() {
        if (fromExpanded) {
            ViewAnimations.collapseView(pickerBinding.rangeFromPickerLayout, false);
            pickerBinding.rangeFromValue.setText(TimeFormatter.format(pickerBinding.startTimePicker.getTimeAsString()));
        } else {
            ViewAnimations.expandView(pickerBinding.rangeFromPickerLayout, false);
            pickerBinding.rangeFromValue.setText("");
            // Opening From while To is open runs updateToTime, whose collapse branch closes the To
            // picker, so only one is shown.
            if (toExpanded) {
                updateToTime();
            }
        }
        setArrowState(R.id.TimeRangeFrom_Arrow, fromExpanded);
        // The summary is rebuilt here only once both defaultRangeApplied and validationReady are
        // true.
        if (defaultRangeApplied && validationReady) {
            setSummaryText(buildSummaryText());
        }
        // Closing the From picker validates the range, which shows a notice when it is invalid.
        if (fromExpanded) {
            isValidTimeRange();
        }
    }

    /**
     * Mirrors updateFromTime for the end picker; the caller is likewise left to flip toExpanded.
     */
    public final void updateToTime() {
        if (toExpanded) {
            ViewAnimations.collapseView(pickerBinding.rangeToPickerLayout, false);
            pickerBinding.rangeToValue.setText(TimeFormatter.format(pickerBinding.endTimePicker.getTimeAsString()));
        } else {
            ViewAnimations.expandView(pickerBinding.rangeToPickerLayout, false);
            pickerBinding.rangeToValue.setText("");
            if (fromExpanded) {
                updateFromTime();
            }
        }
        setArrowState(R.id.TimeRangeTo_Arrow, toExpanded);
        if (defaultRangeApplied && validationReady) {
            setSummaryText(buildSummaryText());
        }
        if (toExpanded) {
            isValidTimeRange();
        }
    }

    public final void setSummaryText(@Nullable SpannableString text) {
        TextUtils.isEmpty(text);
        // A null or empty text also hides the whole warning layer below.
        pickerBinding.alertLengthText.setText(text);
        binding.alertSummaryLayout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Set by updateModeUi once a new range has its default From section opened; checked with
     * validationReady before the toggles rebuild the summary.
     */
    public boolean defaultRangeApplied = false;
    public boolean validationReady = false;

    public boolean isRangeMode = false;

    /**
     * Returns true when either mode radio is present and GONE; both are hidden together wherever
     * the mode is fixed, so this tells whether the mode was fixed.
     */
    public static boolean isTimeRadioHidden(AlertTimeFragment fragment) {
        View timeRange = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.time_range_radio);
        if (timeRange == null || timeRange.getVisibility() != View.GONE) {
            View specificTime = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.specific_time_radio);
            if (specificTime == null || specificTime.getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the chosen frequency in minutes together with the bar that shows it; the start value
     * is 30.
     */
    public final class FrequencyHolder {
        public ProgressChoiceGroup frequencyBar;
        public int frequencyMinutes = 30;

        /**
         * Maps minutes to a bar position, the inverse of frequencyChangeListener: 60→0, 50→1,
         * 30→3, 20→4, 10→5, any other value→2. The value is stored even if it is not in that list.
         */
        public final void setFrequency(int minutes) {
            frequencyMinutes = minutes;
            if (minutes == 60) {
                ProgressChoiceGroup bar = frequencyBar;
                if (bar != null) {
                    bar.setProgress(0);
                }
            } else if (minutes != 50) {
                if (minutes != 30) {
                    if (minutes == 20) {
                        ProgressChoiceGroup bar = frequencyBar;
                        if (bar != null) {
                            bar.setProgress(4);
                        }
                    } else if (minutes != 10) {
                        ProgressChoiceGroup bar = frequencyBar;
                        if (bar != null) {
                            bar.setProgress(2);
                        }
                    } else {
                        ProgressChoiceGroup bar = frequencyBar;
                        if (bar != null) {
                            bar.setProgress(5);
                        }
                    }
                } else {
                    ProgressChoiceGroup bar = frequencyBar;
                    if (bar != null) {
                        bar.setProgress(3);
                    }
                }
            } else {
                ProgressChoiceGroup bar = frequencyBar;
                if (bar != null) {
                    bar.setProgress(1);
                }
            }
        }
    }

    /**
     * Wraps the seven day toggles of one days-of-week layout; the toggle index matches the Weekday
     * ordinal used by setDaysFromList.
     */
    public final class DaySelector {
        public final AlertTimeFragment fragment = AlertTimeFragment.this;
        public final ToggleButton[] dayToggles = new ToggleButton[7];

        public DaySelector(@IdRes int toggleGroupId) {
            // Looks up the daysOfWeek group inside the layout given by ID, so each selector covers
            // only its own mode's days.
            ViewGroup group = (ViewGroup) binding.root.findViewById(toggleGroupId).findViewById(R.id.daysOfWeek);
            int index = 0;

            // With an EnhancedChoiceGroup its items are the toggles, in order; the array has room
            // for only seven.
            if (group instanceof EnhancedChoiceGroup) {
                for (EnhancedChoice choice : ((EnhancedChoiceGroup) group).get_items()) {
                    dayToggles[index++] = choice;
                }
                ((EnhancedChoiceGroup) group).setOnChangeListener(new CallbackAdapter2(this));
                return;
            }

            // Otherwise each child of the group is a container whose first child is the day's
            // ToggleButton.
            for (int i = 0; i < group.getChildCount(); i++) {
                ToggleButton toggle = (ToggleButton) ((ViewGroup) group.getChildAt(i)).getChildAt(0);
                dayToggles[i] = toggle;
                toggle.setOnClickListener(new ClickHandler7(this, 17));
            }
        }

        /**
         * Gives one 1 or 0 per toggle, in index order, ready for DateTime.Weekday.toInt.
         */
        public static int[] toDayFlags(DaySelector selector) {
            int[] flags = new int[7];
            for (int i = 0; i < selector.dayToggles.length; i++) {
                flags[i] = selector.dayToggles[i].isChecked() ? 1 : 0;
            }
            return flags;
        }

        public final boolean hasAnyDaySelected() {
            for (ToggleButton toggle : dayToggles) {
                if (toggle.isChecked()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Only checks and bolds the listed days; toggles already checked stay checked.
         */
        public final void setDaysFromList(ArrayList<DateTime.Weekday> days) {
            for (DateTime.Weekday day : days) {
                ToggleButton toggle = dayToggles[day.ordinal()];
                toggle.setChecked(true);
                toggle.setTypeface(TypefaceCache.getBoldTypeface(toggle.getContext()));
            }
        }

        /**
         * The index is clamped into 0..6, so 9 selects index 6; every other toggle is unchecked.
         */
        public final void selectSingleDay(int index) {
            index = Math.min(6, Math.max(0, index));
            for (int i = 0; i < dayToggles.length; i++) {
                dayToggles[i].setChecked(i == index);
            }
        }
    }
}

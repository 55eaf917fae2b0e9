/*
 * Form screen that creates a new to-do or edits an existing one for a device, working on the
 * static task, deviceData and scheduleSummary fields shared across instances. onCreateView checks
 * and binds every layout view into a PickerFormBinding. onViewCreated then builds the weekday
 * picker, sets the defaults, shows or hides rows for the device model and takes the first change
 * snapshot. onStart attaches the listeners, fills the form from the task (or makes a new task),
 * copies the form back through applyFormToTask and snapshots again. applyFormToTask encodes the
 * date, weekdays and times into the task, validateForm controls the save button, and matches
 * offers to discard unsaved changes on back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.DayInMonthPicker;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmoguard.widget.EnhancedDatePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmoguard.widget.EnhancedRadioGroup;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class TaskAddOrEditFragment extends BackHandlingFragment
{
	/**
	 * The to-do being added or edited; onStart replaces it with a fresh entity when not editing,
	 * and applyFormToTask writes every form value into it.
	 */
	public static DeviceTaskEntity task;
	/**
	 * Text describing the first upcoming run, rewritten by applyFormToTask for daily, weekly and
	 * monthly repeats; a one-time task leaves it unchanged.
	 */
	public static String scheduleSummary;
	/**
	 * Device the to-do belongs to; its model decides the banner text, the visible rows, the
	 * default goal and whether a "00:00" goal is accepted.
	 */
	public static DeviceData deviceData;

	/**
	 * Holds every view checked in onCreateView; it is null before that runs, so all later
	 * callbacks depend on onCreateView having finished.
	 */
	public PickerFormBinding binding;
	public WeekdayPicker weekdayPicker;
	public AppToast infoBanner;
	/**
	 * Snapshot of the tracked inputs built at the end of onViewCreated; clearAll retakes the
	 * snapshot and isChanged compares the current values with it.
	 */
	public DrawableTranscoder changeTracker;

	/**
	 * Holds "one_time" or "repeat"; it stays empty until a recurrence is chosen, and onStart
	 * clicks the one-time button while it is empty.
	 */
	public String recurrenceType = "";
	/**
	 * Read as "daily", "weekly" or "monthly"; while it is empty, onStart clicks the daily button
	 * to pick a default.
	 */
	public String repeatFrequency = "";

	/**
	 * editing is recomputed in onViewCreated from the task's id, so earlier reads see whatever
	 * value it had before.
	 */
	public boolean editing = false, dirty = false, timeExpanded = false, hasPendingAlarm = false, hasWeeklyDays = false;

	@Override
	public final boolean matches(Matchable action)
	{
		// The keyboard is hidden before deciding, so neither the dialog nor the next screen opens
		// with it showing.
		KeyboardUtils.hideKeyboardFor(getView());

		// Shows the discard dialog and returns true when tracked views differ from the last
		// snapshot. Only discard takes a new snapshot, so the repeated back it issues leaves, and
		// the save button is disabled only when the form is left. Cancel keeps both as they were.
		if (changeTracker.isChanged())
		{
			CheckChangesDialogs.createDiscardChangesDialog(getContext(), discard -> {
				changeTracker.clearAll();
				return action.matches(discard);
			}).show();
			return true;
		}
		// No changes are pending, so the form is being left; the save button is disabled so it
		// cannot fire as the screen goes away.
		binding.btKidTaskAddOrEdit.setEnabled(false);
		return false;
	}

	/**
	 * Copies the form into task and returns true, or returns false without touching task when
	 * validateForm rejects the form. The one-time or repeat branch is chosen from recurrenceType,
	 * and the repeat frequency then picks between daily, weekly and monthly. If recurrenceType
	 * holds neither value, startTime and the schedule fields keep their old values. Goal, reward
	 * and play-alarm are copied in every valid case.
	 */
	public final boolean applyFormToTask()
	{
		boolean valid = validateForm();
		// Only the weekly branch uses this; it holds the code for today's weekday that picks the
		// rotation below.
		int dayIndex = 0;

		if (!valid) return false;

		// Trimmed, so a name made only of spaces already failed validation and is never stored.
		String name = binding.etKidTaskAddOrEditName.getValue().trim();
		task.taskName = name;

		DeviceData data = deviceData;
		// Only a known, non-legacy device takes the switch value; with no device data or a legacy
		// device the to-do is always stored as activated.
		if (data != null && !DeviceData.deviceBelongsToLegacies(data))
			task.isActivated = binding.swKidTaskAddOrEditActivateOn.isChecked();
		else task.isActivated = true;

		if (recurrenceType.contentEquals("one_time"))
		{
			task.startTime = binding.dtKidTaskAddOrEditOneTimeTime.getTimeAsString();

			DeviceTaskEntity oneTimeTask = task;
			DatePicker datePicker = binding.dtKidTaskAddOrEditOneTimeDate;
			// DatePicker months count from 0, so 1 is added. Month 3 and day 7 become "03" and
			// "07", and the stored value is the four-digit year followed by "0307", eight digits
			// in yyyyMMdd order.
			int month = datePicker.getMonth() + 1;
			String monthText = String.valueOf(month);
			String paddedMonth = month < 10 ? StringUtils.concat("0", monthText) : monthText;
			String dayText = String.valueOf(datePicker.getDayOfMonth());
			String paddedDay = datePicker.getDayOfMonth() < 10 ? StringUtils.concat("0", dayText) : dayText;
			oneTimeTask.oneTimeDate = datePicker.getYear() + paddedMonth + paddedDay;

			DeviceTaskEntity clearedTask = task;
			// A one-time to-do keeps no repeat data, so both repeat fields are cleared. onStart
			// reads a non-null oneTimeDate as the one-time case.
			clearedTask.weeklyDays = null;
			clearedTask.montlyDay = null;
		}

		if (recurrenceType.contentEquals("repeat"))
		{
			task.startTime = binding.dtKidTaskAddOrEditDailyTime.getTimeAsString();
			// Clearing the date is what makes onStart treat the task as repeating when it is
			// reopened.
			task.oneTimeDate = null;

			if (repeatFrequency.contentEquals("daily"))
			{
				task.montlyDay = null;
				// every day of the week is selected
				StringBuilder bits = new StringBuilder(Integer.toString(Integer.parseInt("01111111", 2), 10));
				task.weeklyDays = bits.toString();

				WeekdayPicker picker = weekdayPicker;
				Date now = new Date();
				// A daily to-do runs today, so the summary is today's date in the picker's format.
				scheduleSummary = picker.dateFormat.format(now);
			}

			if (repeatFrequency.contentEquals("weekly"))
			{
				task.montlyDay = null;

				WeekdayPicker picker = weekdayPicker;
				ArrayList<Integer> selectedFlags = WeekdayPicker.newDayFlags();
				// A leading "0" is followed by one digit per day choice, with the first choice as
				// the most significant day bit. Choosing only the first and third days gives
				// "01010000", which is stored as "80". onStart turns 80 back into "1010000", pads
				// it to 7 digits and checks the same two days.
				StringBuilder bits = new StringBuilder("0");
				EnhancedChoice[] choices = picker.dayChoices;
				int index = 0;
				for (EnhancedChoice choice : choices)
				{
					if (choice.isChecked())
					{
						bits.append("1");
						selectedFlags.set(index, 1);
					}
					else bits.append("0");
					index++;
				}
				String weekdays = new StringBuilder(Integer.toString(Integer.parseInt(bits.toString(), 2), 10)).toString();
				task.weeklyDays = weekdays;

				WeekdayPicker summaryPicker = weekdayPicker;
				DateFormat dateFormat = summaryPicker.dateFormat;
				ArrayList<String> upcomingDates = new ArrayList<>();
				// A separate list of 0/1 flags, in choice order, that is rotated below so it lines
				// up with upcomingDates.
				ArrayList<Integer> flags = WeekdayPicker.newDayFlags();
				EnhancedChoice[] summaryChoices = summaryPicker.dayChoices;
				int flagIndex = 0;
				for (EnhancedChoice choice : summaryChoices)
				{
					flags.set(flagIndex, choice.isChecked() ? 1 : 0);
					flagIndex++;
				}

				// today and the next six days
				upcomingDates.add(dateFormat.format(new Date()));
				for (int offset = 1; offset < 7; offset++)
				{
					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DAY_OF_YEAR, offset);
					upcomingDates.add(dateFormat.format(calendar.getTime()));
				}

				// Locale.US keeps the day name English whatever the device language, so the case
				// labels match; any other value leaves the summary empty.
				String today = new SimpleDateFormat("EEEE", Locale.US).format(new Date()).toLowerCase();
				switch (today)
				{
					case "saturday":
						break;
					case "friday":
						dayIndex = 1;
						break;
					case "monday":
						dayIndex = 2;
						break;
					case "tuesday":
						dayIndex = 3;
						break;
					case "sunday":
						dayIndex = 4;
						break;
					case "wednesday":
						dayIndex = 5;
						break;
					case "thursday":
						dayIndex = 6;
						break;
					default:
						dayIndex = -1;
						break;
				}

				// rotate the Monday-first flags so that the first one belongs to today
				String firstDate;
				switch (dayIndex)
				{
					case 0:
						// Each rotation moves today's day to index 0 of the Monday-first flags. On
						// a Saturday (index 5), rotating by 2 equals rotating back by 5, so
						// flags[0] becomes the old flags[5]. Monday needs no rotation, Tuesday
						// uses 6 (back by 1), Wednesday 5, Thursday 4, Friday 3 and Sunday 1.
						Collections.rotate(flags, 2);
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					case 1:
						Collections.rotate(flags, 3);
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					case 2:
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					case 3:
						Collections.rotate(flags, 6);
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					case 4:
						Collections.rotate(flags, 1);
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					case 5:
						Collections.rotate(flags, 5);
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					case 6:
						Collections.rotate(flags, 4);
						firstDate = WeekdayPicker.firstSelectedDate(flags, upcomingDates);
						break;
					default:
						firstDate = "";
						break;
				}
				scheduleSummary = firstDate;
			}

			if (repeatFrequency.contentEquals("monthly"))
			{
				// A monthly to-do stores only the day of the month and clears the weekday mask;
				// onStart reads a non-null montlyDay as monthly.
				task.montlyDay = binding.dayInMonthPicker.getFormattedDayOfMonth();
				task.weeklyDays = null;
				scheduleSummary = binding.dayInMonthPicker.getDateAsString();
			}
		}

		String goal = binding.tpKidTaskAddOrEditGoal.getTimeAsString();
		DeviceTaskEntity current = task;
		current.goal = goal;
		current.reward = binding.etKidTaskAddOrEditReward.getValue();
		task.playAlarm = binding.cbKidTaskAddOrEditPlayAlarm.isChecked();
		return true;
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// With no device data the banner is never created; onPause checks infoBanner for null for
		// this case.
		if (deviceData == null) return;

		AppToast toast = AppToast.create(getContext(), ToastStyle.Blue);
		toast.styleRes = StyleResource.TX_Reg_15_White;
		infoBanner = toast;

		DeviceData data = deviceData;
		// The banner text about short months depends on the model. DW devices get one text and
		// every other device gets the other, and only one of the two assignments runs.
		if (data != null && data.getDeviceSpec().belongsTo(DeviceModel.DW))
		{
			GenericMessageDialog banner = infoBanner;
			Spanned spanned = HtmlCompat.fromHtml("<b>Some months have less days.</b><br/>To-dos set after the end of shorter months will occur on the last day of those months.",
				0);
			banner.styledMessage = SpannableString.valueOf(new SpannableStringBuilder(spanned));
			return;
		}

		GenericMessageDialog banner = infoBanner;
		Spanned spanned = HtmlCompat.fromHtml("<b>Some months have less days.</b><br/>To-do's set after the end of shorter months will not go off. Consider changing day.",
			0);
		banner.styledMessage = SpannableString.valueOf(new SpannableStringBuilder(spanned));
	}

	/**
	 * Returns the descendant with the given id, cast to the caller's type. A missing view throws
	 * NullPointerException naming the resource, so a layout without a required view fails while
	 * the view is being created, not later at first use.
	 */
	private static <T extends View> T requireChild(View root, int id)
	{
		T child = ViewBindings.findChildViewById(root, id);
		if (child == null)
		{
			String resourceName = root.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		return child;
	}

	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with no parent and without attaching; the fragment framework attaches the
		// returned root itself.
		View view = inflater.inflate(R.layout.fragment_kid_task_add_or_edit, null, false);

		// Views whose result is discarded are still looked up, so their absence from the layout
		// fails here too.
		requireChild(view, R.id.Daily_Time_Arrow);
		LinearLayout dailyTimePicker = requireChild(view, R.id.Daily_TimePicker);
		TextView dailyTimeValue = requireChild(view, R.id.Daily_TimeValue);
		LinearLayout layoutDailyTime = requireChild(view, R.id.LayoutDaily_Time);
		LinearLayout layoutOneTimeDate = requireChild(view, R.id.LayoutOneTime_Date);
		LinearLayout layoutOneTimeTime = requireChild(view, R.id.LayoutOneTime_Time);
		LinearLayout layoutTimeGoalDuration = requireChild(view, R.id.LayoutTimeGoalDuration);
		requireChild(view, R.id.OneTime_Date_Arrow);
		LinearLayout oneTimeDatePicker = requireChild(view, R.id.OneTime_DatePicker);
		TextView oneTimeDateValue = requireChild(view, R.id.OneTime_DateValue);
		requireChild(view, R.id.OneTime_Time_Arrow);
		LinearLayout oneTimeTimePicker = requireChild(view, R.id.OneTime_TimePicker);
		TextView oneTimeTimeValue = requireChild(view, R.id.OneTime_TimeValue);
		requireChild(view, R.id.TimeGoalDuration_Arrow);
		LinearLayout timeGoalDurationPicker = requireChild(view, R.id.TimeGoalDurationPicker);
		TextView timeGoalDurationValue = requireChild(view, R.id.TimeGoalDurationValue);
		TextView rewardCounter = requireChild(view, R.id.TvTaskAddOrEdit_RewardCounter);
		EnhancedButton saveButton = requireChild(view, R.id.btKidTaskAddOrEdit);
		EnhancedChoice dailyChoice = requireChild(view, R.id.btKidTaskAddOrEdit_Daily);
		EnhancedChoice monthlyChoice = requireChild(view, R.id.btKidTaskAddOrEdit_Monthly);
		EnhancedChoice weeklyChoice = requireChild(view, R.id.btKidTaskAddOrEdit_Weekly);
		EnhancedChoice playAlarmChoice = requireChild(view, R.id.cbKidTaskAddOrEdit_PlayAlarm);
		DayInMonthPicker dayInMonthPicker = requireChild(view, R.id.dayInMonthPicker);
		requireChild(view, R.id.dow_selector);
		DecentTimePicker dailyTime = requireChild(view, R.id.dtKidTaskAddOrEdit_Daily_Time);
		EnhancedDatePicker oneTimeDate = requireChild(view, R.id.dtKidTaskAddOrEdit_OneTime_Date);
		DecentTimePicker oneTimeTime = requireChild(view, R.id.dtKidTaskAddOrEdit_OneTime_Time);
		EnhancedInputEditText nameInput = requireChild(view, R.id.etKidTaskAddOrEdit_Name);
		EnhancedInputEditText rewardInput = requireChild(view, R.id.etKidTaskAddOrEdit_Reward);
		HeaderActionBar headerBar = requireChild(view, R.id.headerBar);
		requireChild(view, R.id.ivKidTaskAddOrEdit_Reward);
		RelativeLayout dailyTimeLayout = requireChild(view, R.id.llKidTaskAddOrEdit_Daily_Time);
		LinearLayout monthlyTimeLayout = requireChild(view, R.id.llKidTaskAddOrEdit_Monthly_Time);
		RelativeLayout oneTimeDateLayout = requireChild(view, R.id.llKidTaskAddOrEdit_OneTime_Date);
		RelativeLayout oneTimeTimeLayout = requireChild(view, R.id.llKidTaskAddOrEdit_OneTime_Time);
		LinearLayout weeklyTimeLayout = requireChild(view, R.id.llKidTaskAddOrEdit_Weekly_Time);
		View taskDays = requireChild(view, R.id.llTaskDays);
		DaysOfWeekBinding.bind(taskDays);
		requireChild(view, R.id.play_alarm_layout);
		EnhancedRadioButton oneTimeButton = requireChild(view, R.id.rbTaskRecurrence_oneTime);
		EnhancedRadioButton repeatButton = requireChild(view, R.id.rbTaskRecurrence_repeat);
		TextView nameCounter = requireChild(view, R.id.reminderName_counter);
		requireChild(view, R.id.rgTaskRecurrence);
		requireChild(view, R.id.rgTaskRecurrence_choices);
		RelativeLayout activateLayout = requireChild(view, R.id.rlKidTaskAddOrEdit_Activate);
		RelativeLayout goalLayout = requireChild(view, R.id.rlKidTaskAddOrEdit_Goal);
		requireChild(view, R.id.rlKidTaskAddOrEdit_Name);
		requireChild(view, R.id.rlKidTaskAddOrEdit_Recurrence);
		LinearLayout repeatFrequencyLayout = requireChild(view, R.id.rlKidTaskAddOrEdit_Recurrence_Repeat_Frequency);
		RelativeLayout rewardLayout = requireChild(view, R.id.rlKidTaskAddOrEdit_Reward);
		EnhancedChoice activateSwitch = requireChild(view, R.id.swKidTaskAddOrEdit_ActivateOn);
		LinearLayout oneTimeRecurrence = requireChild(view, R.id.taskRecurrence_oneTime);
		DecentTimePicker goalPicker = requireChild(view, R.id.tpKidTaskAddOrEdit_Goal);
		LinearLayoutCompat trueRewardLayout = requireChild(view, R.id.trueRewardLayout);
		TextView activateText = requireChild(view, R.id.tvKidTaskAddOrEdit_Activate);
		requireChild(view, R.id.tvKidTaskAddOrEdit_Recurrence);
		requireChild(view, R.id.tvKidTaskAddOrEdit_Reward);

		// The layout root must be a RelativeLayout for this cast. The constructor arguments are
		// positional, so their order must match the PickerFormBinding constructor exactly.
		RelativeLayout root = (RelativeLayout) view;
		binding = new PickerFormBinding(root,
			dailyTimePicker, dailyTimeValue, layoutDailyTime, layoutOneTimeDate,
			layoutOneTimeTime, layoutTimeGoalDuration, oneTimeDatePicker, oneTimeDateValue,
			oneTimeTimePicker, oneTimeTimeValue, timeGoalDurationPicker, timeGoalDurationValue, rewardCounter,
			saveButton, dailyChoice, monthlyChoice, weeklyChoice,
			playAlarmChoice, dayInMonthPicker, dailyTime, oneTimeDate,
			oneTimeTime, nameInput, rewardInput, headerBar, dailyTimeLayout,
			monthlyTimeLayout, oneTimeDateLayout, oneTimeTimeLayout, weeklyTimeLayout,
			oneTimeButton, repeatButton, nameCounter, activateLayout,
			goalLayout, repeatFrequencyLayout, rewardLayout, activateSwitch,
			oneTimeRecurrence, goalPicker, trueRewardLayout, activateText);
		return root;
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		AppToast toast = infoBanner;
		if (toast != null) toast.manualDismiss();
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// Only an edit sends a screen event; adding a to-do sends none from here.
		if (editing)
		{
			ScreenEvent event = new ScreenEvent();
			event.name = "Edit to-dos";
			event.internal = true;
			event.extras = null;
			AnalyticsHelper.postAnalyticsTask(event);
		}
	}

	@Override
	public final void onStart()
	{
		super.onStart();

		binding.etKidTaskAddOrEditName.addTextChangedListener(new TextWatcher()
		{
			@Override
			public final void afterTextChanged(Editable editable) {}

			@Override
			public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public final void onTextChanged(CharSequence sequence, int start, int before, int count)
			{
				TaskAddOrEditFragment fragment = TaskAddOrEditFragment.this;
				// count is the number of characters just inserted, so the counter shows the length
				// out of 30 after typing and is blanked after a pure deletion. Each change also
				// re-runs validateForm, which enables or disables save.
				fragment.binding.reminderNameCounter.setText(count > 0
					? String.format(Locale.getDefault(), "%d/30", Integer.valueOf(sequence.length()))
					: "");
				fragment.validateForm();
			}
		});
		weekdayPicker.callback = new MultiCallback2(this, 5);
		binding.dayInMonthPicker.setOnChangeListener(new ClickListenerA(this, 8));
		binding.rbTaskRecurrenceOneTime.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
		binding.rbTaskRecurrenceRepeat.setOnCheckedChangeListener(new CheckedChangeRouter(this, 2));
		binding.btKidTaskAddOrEditDaily.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));
		binding.btKidTaskAddOrEditWeekly.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
		binding.btKidTaskAddOrEditMonthly.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
		binding.etKidTaskAddOrEditReward.addTextChangedListener(new TextWatcher()
		{
			@Override
			public final void afterTextChanged(Editable editable) {}

			@Override
			public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

			@Override
			public final void onTextChanged(CharSequence sequence, int start, int before, int count)
			{
				TaskAddOrEditFragment fragment = TaskAddOrEditFragment.this;
				// An empty reward shows "0/15". While editing, any reward change enables save
				// without running validateForm.
				fragment.binding.tvTaskAddOrEditRewardCounter.setText(sequence.length() != 0
					? String.format(Locale.getDefault(), "%d/15", Integer.valueOf(sequence.length())) : "0/15");
				if (fragment.editing) fragment.binding.btKidTaskAddOrEdit.setEnabled(true);
			}
		});
		binding.swKidTaskAddOrEditActivateOn.setOnCheckedChangeListener(new ActivateCheckedListener(this));
		binding.dtKidTaskAddOrEditDailyTime.setOnTimeChangedListener(new TimeChangeListener(this));
		binding.dtKidTaskAddOrEditOneTimeTime.setOnTimeChangedListener(new TimeChangeListener(this));
		binding.tpKidTaskAddOrEditGoal.setOnTimeChangedListener(new TimeChangeListener(this));
		binding.dtKidTaskAddOrEditOneTimeDate.setOnDateChangedListener(new TaskDateChangeListener(this));
		binding.cbKidTaskAddOrEditPlayAlarm.setOnCheckedChangeListener(new ToggleSwitchListener(this));
		// These clicks run after the listeners are attached, so the listeners set up the daily and
		// one-time defaults on the first start. For an edited task, the steps below then override them.
		if (repeatFrequency.isEmpty()) binding.btKidTaskAddOrEditDaily.performClick();
		if (recurrenceType.isEmpty()) binding.rbTaskRecurrenceOneTime.performClick();

		// Editing replays the stored schedule through clicks and then sets the views directly. The
		// later blocks for oneTimeDate, weeklyDays and montlyDay override whatever the clicks
		// left, and they run in that order.
		if (editing)
		{
			Logger.debug("Editing task: " + task.taskName);
			binding.etKidTaskAddOrEditReward.setText(task.reward);

			DeviceTaskEntity current = task;
			if (current.oneTimeDate != null)
			{
				binding.rbTaskRecurrenceOneTime.performClick();
				recurrenceType = "one_time";
				// The time label is formatted straight from the stored start time; the time picker
				// itself is set further down.
				binding.oneTimeTimeValue.setText(TimeFormatter.formatTime(task.startTime));

				if (!TextUtils.isEmpty(task.oneTimeDate))
				{
					// the date is stored as yyyyMMdd
					String year = task.oneTimeDate.substring(0, 4);
					// Stored as yyyyMMdd, so the slices 0..4, 4..6 and 6..8 give year, month and
					// day; the month is made 0-based for Calendar. This block needs at least 8
					// characters, while the later picker update checks that the length is exactly
					// 8.
					String month = task.oneTimeDate.substring(4, 6);
					String day = task.oneTimeDate.substring(6, 8);
					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
					calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
					calendar.set(Calendar.YEAR, Integer.parseInt(year));
					DateFormat format = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
					binding.oneTimeDateValue.setText(format.format(calendar.getTime()));
				}
			}
			else
			{
				binding.dailyTimeValue.setText(TimeFormatter.formatTime(current.startTime));
				binding.rbTaskRecurrenceRepeat.performClick();

				DeviceTaskEntity repeating = task;
				if (repeating.montlyDay != null) binding.btKidTaskAddOrEditMonthly.performClick();
				else
				{
					String weekdays = repeating.weeklyDays;
					if (weekdays != null)
					{
						// "127" is the all-days mask written by the daily branch of
						// applyFormToTask; any other mask opens as weekly.
						if (weekdays.equals("127")) binding.btKidTaskAddOrEditDaily.performClick();
						else binding.btKidTaskAddOrEditWeekly.performClick();
					}
				}
			}

			// The play-alarm box is set from the task for every recurrence type.
			binding.cbKidTaskAddOrEditPlayAlarm.setChecked(task.playAlarm);

			if (!TextUtils.isEmpty(task.taskName))
			{
				binding.etKidTaskAddOrEditName.setText(String.valueOf(task.taskName));
				binding.btKidTaskAddOrEdit.setText(getString(R.string.kid_task_add_or_edit_bt_save));
			}

			// The goal is expected as "HH:MM". If either part is not all digits, or there is no
			// colon, the goal picker keeps the default set in onViewCreated.
			String[] goalParts = task.goal.split(":");
			if (goalParts.length > 1 && TextUtils.isDigitsOnly(goalParts[0]) && TextUtils.isDigitsOnly(goalParts[1]))
			{
				binding.tpKidTaskAddOrEditGoal.setHour(Integer.parseInt(goalParts[0]));
				binding.tpKidTaskAddOrEditGoal.setMinute(Integer.parseInt(goalParts[1]));
				PickerFormBinding form = binding;
				form.timeGoalDurationValue.setText(TimeFormatter.formatDuration(form.tpKidTaskAddOrEditGoal.getTimeAsString()));
			}

			if (!TextUtils.isEmpty(task.oneTimeDate))
			{
				// The picker date is set only for a well-formed eight-digit value, but the
				// one-time rows are shown for any non-empty date.
				if (task.oneTimeDate.length() == 8)
				{
					String year = task.oneTimeDate.substring(0, 4);
					String month = task.oneTimeDate.substring(4, 6);
					String day = task.oneTimeDate.substring(6, 8);
					int monthIndex = Integer.parseInt(month) - 1;
					binding.dtKidTaskAddOrEditOneTimeDate.updateDate(Integer.parseInt(year), monthIndex, Integer.parseInt(day));
				}

				binding.llKidTaskAddOrEditOneTimeDate.setVisibility(View.VISIBLE);
				binding.llKidTaskAddOrEditOneTimeTime.setVisibility(View.VISIBLE);
				binding.rlKidTaskAddOrEditRecurrenceRepeatFrequency.setVisibility(View.GONE);

				String[] timeParts = task.startTime.split(":");
				if (timeParts.length > 1 && TextUtils.isDigitsOnly(timeParts[0]) && TextUtils.isDigitsOnly(timeParts[1]))
				{
					binding.dtKidTaskAddOrEditOneTimeTime.setHour(Integer.parseInt(timeParts[0]));
					binding.dtKidTaskAddOrEditOneTimeTime.setMinute(Integer.parseInt(timeParts[1]));
				}

				recurrenceType = "one_time";
				// The radio states and typefaces are set directly so that the chosen option is
				// bold even if the click above did not set them.
				binding.rbTaskRecurrenceOneTime.setChecked(true);
				TextView oneTimeButton = binding.rbTaskRecurrenceOneTime;
				oneTimeButton.setTypeface(Typeface.create(oneTimeButton.getTypeface(), Typeface.BOLD));
				TextView repeatButton = binding.rbTaskRecurrenceRepeat;
				repeatButton.setTypeface(Typeface.create(repeatButton.getTypeface(), Typeface.NORMAL));
				binding.rbTaskRecurrenceRepeat.setChecked(false);
			}

			if (!TextUtils.isEmpty(task.weeklyDays))
			{
				recurrenceType = "repeat";
				binding.llKidTaskAddOrEditOneTimeDate.setVisibility(View.GONE);
				binding.llKidTaskAddOrEditOneTimeTime.setVisibility(View.GONE);
				binding.rbTaskRecurrenceOneTime.setChecked(false);
				binding.rbTaskRecurrenceRepeat.setChecked(true);
				TextView repeatButton = binding.rbTaskRecurrenceRepeat;
				repeatButton.setTypeface(Typeface.create(repeatButton.getTypeface(), Typeface.BOLD));
				TextView oneTimeButton = binding.rbTaskRecurrenceOneTime;
				oneTimeButton.setTypeface(Typeface.create(oneTimeButton.getTypeface(), Typeface.NORMAL));
				binding.rlKidTaskAddOrEditRecurrenceRepeatFrequency.setVisibility(View.VISIBLE);

				String[] timeParts = task.startTime.split(":");
				if (timeParts.length > 1 && TextUtils.isDigitsOnly(timeParts[0]) && TextUtils.isDigitsOnly(timeParts[1]))
				{
					binding.dtKidTaskAddOrEditDailyTime.setHour(Integer.parseInt(timeParts[0]));
					binding.dtKidTaskAddOrEditDailyTime.setMinute(Integer.parseInt(timeParts[1]));
				}

				// "127" means all days, so only the daily row is shown and the daily button is
				// checked. Any other all-digit mask is decoded into the weekday choices below.
				if (task.weeklyDays.contentEquals("127"))
				{
					binding.llKidTaskAddOrEditDailyTime.setVisibility(View.VISIBLE);
					binding.btKidTaskAddOrEditDaily.setChecked(true);
					binding.btKidTaskAddOrEditWeekly.setChecked(false);
					binding.btKidTaskAddOrEditMonthly.setChecked(false);
				}
				else if (TextUtils.isDigitsOnly(task.weeklyDays))
				{
					binding.llKidTaskAddOrEditDailyTime.setVisibility(View.VISIBLE);
					binding.llKidTaskAddOrEditWeeklyTime.setVisibility(View.VISIBLE);
					binding.btKidTaskAddOrEditDaily.setChecked(false);
					binding.btKidTaskAddOrEditWeekly.setChecked(true);
					binding.btKidTaskAddOrEditMonthly.setChecked(false);

					WeekdayPicker picker = weekdayPicker;
					String weekdays = task.weeklyDays;
					// the weekdays are stored as a bitmask, one bit per day
					StringBuilder bits = new StringBuilder(Integer.toBinaryString(Integer.parseInt(weekdays)));
					while (bits.length() < 7) bits.insert(0, "0");

					int index = 0;
					while (true)
					{
						EnhancedChoice[] choices = picker.dayChoices;
						if (index >= choices.length) break;
						// Index 0 of the padded string is the most significant of the seven bits,
						// matching the first choice written by applyFormToTask. Mask 1 becomes
						// "0000001" and checks only the last choice.
						choices[index].setChecked(bits.charAt(index) == '1');
						index++;
					}
				}
			}

			// A non-numeric montlyDay skips the monthly block, which leaves the form as the
			// earlier clicks set it.
			if (!TextUtils.isEmpty(task.montlyDay) && TextUtils.isDigitsOnly(task.montlyDay))
			{
				recurrenceType = "repeat";
				binding.llKidTaskAddOrEditOneTimeDate.setVisibility(View.GONE);
				binding.llKidTaskAddOrEditOneTimeTime.setVisibility(View.GONE);
				binding.rlKidTaskAddOrEditRecurrenceRepeatFrequency.setVisibility(View.VISIBLE);
				binding.llKidTaskAddOrEditWeeklyTime.setVisibility(View.GONE);
				binding.llKidTaskAddOrEditDailyTime.setVisibility(View.VISIBLE);
				binding.llKidTaskAddOrEditMonthlyTime.setVisibility(View.VISIBLE);
				binding.rbTaskRecurrenceOneTime.setChecked(false);
				binding.rbTaskRecurrenceRepeat.setChecked(true);
				binding.btKidTaskAddOrEditDaily.setChecked(false);
				binding.btKidTaskAddOrEditWeekly.setChecked(false);
				binding.btKidTaskAddOrEditMonthly.setChecked(true);

				String[] timeParts = task.startTime.split(":");
				if (timeParts.length > 1 && TextUtils.isDigitsOnly(timeParts[0]) && TextUtils.isDigitsOnly(timeParts[1]))
				{
					binding.dtKidTaskAddOrEditDailyTime.setHour(Integer.parseInt(timeParts[0]));
					binding.dtKidTaskAddOrEditDailyTime.setMinute(Integer.parseInt(timeParts[1]));
				}

				try
				{
					Calendar calendar = Calendar.getInstance();
					int storedDay = Integer.parseInt(task.montlyDay);
					// A day past this month's end would roll into the next month, so the next month
					// that has the day is used.
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					// A stored day of 31 in a 30-day month moves the calendar forward one month at
					// a time until a month has 31 days. The check for 31 or less stops the loop
					// from running forever on a larger number.
					while (storedDay <= 31 && calendar.getActualMaximum(Calendar.DAY_OF_MONTH) < storedDay)
						calendar.add(Calendar.MONTH, 1);
					calendar.set(Calendar.DAY_OF_MONTH, storedDay);
					binding.dayInMonthPicker.setDayOfMonth(calendar);
				}
				catch (NumberFormatException e)
				{
					Logger.error(e, "Invalid monthly day parsing!");
					// A day that does not parse leaves the picker with no date rather than
					// stopping the screen.
					binding.dayInMonthPicker.setDayOfMonth(null);
				}
			}

			binding.etKidTaskAddOrEditName.setText(task.taskName);
			binding.btKidTaskAddOrEdit.setEnabled(false);
		}
		else
		{
			String id = deviceData.getDevice().getId();
			// A new to-do is created for the current device with today's day of the month as its
			// monthly day, so picking monthly later starts from today.
			task = new DeviceTaskEntity(id);
			int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			task.montlyDay = "" + day;
		}

		// Copies the form into task so that the task matches what is shown. The result is ignored:
		// an invalid form, such as a new task with an empty name, leaves task as it was.
		applyFormToTask();
		boolean hasName = !TextUtils.isEmpty(binding.etKidTaskAddOrEditName.getValue().trim());
		// Overrides the state set by validateForm in applyFormToTask: here only a non-blank name
		// decides it.
		binding.btKidTaskAddOrEdit.setEnabled(hasName);
		// The snapshot is taken after every programmatic change above, so matches reports only
		// edits made by the user.
		changeTracker.clearAll();
	}

	@Override
	public final void onStop()
	{
		// The keyboard is hidden before the fragment stops so it does not stay open over the next
		// screen.
		KeyboardUtils.hideKeyboard(getActivity());
		super.onStop();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		WeekdayPicker picker = new WeekdayPicker();
		weekdayPicker = picker;
		// The day choices are stored in the order they appear inside daysOfWeek. That order is the
		// Monday-first order that the weekday mask and the today preselection below rely on.
		Iterator iterator = AppFlags.findChildrenOfType((ViewGroup) view.findViewById(R.id.daysOfWeek), EnhancedChoice.class)
			.iterator();
		int index = 0;
		EnhancedChoice[] choices;
		while (true)
		{
			boolean hasNext = iterator.hasNext();
			choices = picker.dayChoices;
			if (!hasNext) break;
			choices[index] = (EnhancedChoice) iterator.next();
			index++;
		}
		for (EnhancedChoice choice : choices)
		{
			// Every day choice gets the same kind of click handler, bound to the picker.
			choice.setOnClickListener(new ClickHandler5(picker, 3));
		}
		// The picker gets its own change tracker over just the day choices.
		picker.changeTracker = new DrawableTranscoder(choices);

		binding.tpKidTaskAddOrEditGoal.setIs24HourView(Boolean.TRUE);
		// Blocking descendant focus keeps the picker's inner fields from taking focus and opening
		// the keyboard.
		binding.tpKidTaskAddOrEditGoal.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		if (!editing)
		{
			Calendar calendar = Calendar.getInstance();
			DeviceData data = deviceData;
			// New to-dos on regular devices default to a one-hour goal and other devices to zero.
			// validateForm rejects a "00:00" goal except on legacy devices.
			calendar.set(Calendar.HOUR_OF_DAY, data != null && data.getDeviceSpec().belongsToRegular() ? 1 : 0);
			calendar.set(Calendar.MINUTE, 0);
			binding.tpKidTaskAddOrEditGoal.setHour(calendar.get(Calendar.HOUR_OF_DAY));
			binding.tpKidTaskAddOrEditGoal.setMinute(calendar.get(Calendar.MINUTE));
			PickerFormBinding form = binding;
			form.timeGoalDurationValue.setText(TimeFormatter.formatDuration(form.tpKidTaskAddOrEditGoal.getTimeAsString()));
		}

		binding.tpKidTaskAddOrEditGoal.setOnTimeChangedListener(new GoalTimeLabelListener(this));
		binding.dtKidTaskAddOrEditDailyTime.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		binding.dtKidTaskAddOrEditOneTimeTime.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		binding.dtKidTaskAddOrEditOneTimeDate.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// The one-time date cannot be set before the current moment, so past days cannot be
		// chosen.
		binding.dtKidTaskAddOrEditOneTimeDate.setMinDate(System.currentTimeMillis());

		if (DeviceData.deviceBelongsTo(deviceData, DeviceModel.VC200))
		{
			// VC200 devices have no reward or goal and show the play-alarm option instead. Other
			// devices show reward and goal, and the play-alarm box keeps its layout visibility.
			binding.trueRewardLayout.setVisibility(View.GONE);
			binding.rlKidTaskAddOrEditGoal.setVisibility(View.GONE);
			binding.cbKidTaskAddOrEditPlayAlarm.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.rlKidTaskAddOrEditReward.setVisibility(View.VISIBLE);
			binding.rlKidTaskAddOrEditGoal.setVisibility(View.VISIBLE);
		}

		updateOneTimeDateLabel();
		PickerFormBinding oneTimeForm = binding;
		oneTimeForm.oneTimeTimeValue.setText(TimeFormatter.formatTime(oneTimeForm.dtKidTaskAddOrEditOneTimeTime.getTimeAsString()));
		PickerFormBinding dailyForm = binding;
		dailyForm.dailyTimeValue.setText(TimeFormatter.formatTime(dailyForm.dtKidTaskAddOrEditDailyTime.getTimeAsString()));
		binding.dayInMonthPicker.setDaysInMonth(31);

		Calendar calendar = Calendar.getInstance();
		binding.dayInMonthPicker.setDayOfMonth(calendar);

		// preselect today, counting the days from Monday
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		WeekdayPicker todayPicker = weekdayPicker;
		// Calendar counts Sunday as 1 through Saturday as 7. Adding 5 and taking the remainder by
		// 7 gives Monday 0, Sunday 6 and Saturday 5, which is the index of today's choice. The
		// clamp keeps the index within 0..6.
		int mondayBased = (dayOfWeek + 5) % 7;
		int today = Math.min(6, Math.max(0, mondayBased));
		int dayIndex = 0;
		while (true)
		{
			EnhancedChoice[] dayChoices = todayPicker.dayChoices;
			if (dayIndex >= dayChoices.length) break;
			dayChoices[dayIndex].setChecked(dayIndex == today);
			dayIndex++;
		}

		if (editing)
		{
			try
			{
				// A stored day past the end of the current month is only logged; onStart later
				// moves such a day into a month that has it.
				int dayOfMonth = Integer.parseInt(task.montlyDay);
				int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				if (dayOfMonth <= actualMaximum) calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				else Logger.warn("the frequency day of month '" + dayOfMonth + "' is over the last day of current month '"
					+ actualMaximum + "'!");
			}
			catch (Exception e)
			{
				Logger.error(e, "unable to compose the day of month (" + task.montlyDay + ")!");
			}
		}

		// The name is capped at 32 characters and the reward at 15, and both also go through
		// NameInputFilter.
		binding.etKidTaskAddOrEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), new NameInputFilter()});
		binding.etKidTaskAddOrEditReward.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new NameInputFilter()});
		binding.tvTaskAddOrEditRewardCounter.setText(getString(R.string.step_goal_reward_limit, Integer.valueOf(0)));

		DeviceTaskEntity current = task;
		// A task counts as an edit only when it exists and has a non-zero id; a new entity (id 0)
		// means adding.
		editing = current != null && current.id != 0L;
		binding.headerBar.setBackText(R.string.kid_task_add_or_edit_bt_back_add);

		if (DeviceData.deviceBelongsToRegular(deviceData))
		{
			binding.rlKidTaskAddOrEditActivate.setVisibility(View.VISIBLE);
			CompoundButton activateSwitch = binding.swKidTaskAddOrEditActivateOn;
			DeviceTaskEntity checkedTask = task;
			// With no task the switch starts on. The label shows "off" only for an existing task
			// that is deactivated.
			activateSwitch.setChecked(checkedTask == null || checkedTask.isActivated);
			TextView activateText = binding.tvKidTaskAddOrEditActivate;
			DeviceTaskEntity labelTask = task;
			activateText.setText(getString(labelTask != null && !labelTask.isActivated ? R.string.kid_task_add_or_edit_activate_off
				: R.string.kid_task_add_or_edit_activate_on));
		}
		else
		{
			binding.rlKidTaskAddOrEditActivate.setVisibility(View.GONE);
			// Devices that are not regular hide the row but keep the switch on, so applyFormToTask
			// never reads an "off" value from a hidden switch.
			binding.swKidTaskAddOrEditActivateOn.setChecked(true);
		}

		ViewGroup group = (ViewGroup) view;
		// These two groups are found by name. Together with the form's inputs they make up every
		// value whose change should trigger the discard dialog.
		EnhancedRadioGroup recurrenceGroup = (EnhancedRadioGroup) AppFlags.findViewByName(group, "rgTaskRecurrence");
		EnhancedChoiceGroup daySelector = (EnhancedChoiceGroup) AppFlags.findViewByName(group, "dow_selector");
		PickerFormBinding form = binding;
		ChannelCallbacks[] tracked = {form.swKidTaskAddOrEditActivateOn, form.etKidTaskAddOrEditName, form.tpKidTaskAddOrEditGoal,
			recurrenceGroup, form.dtKidTaskAddOrEditOneTimeDate, form.dtKidTaskAddOrEditOneTimeTime, daySelector,
			form.dtKidTaskAddOrEditDailyTime, weekdayPicker, form.dayInMonthPicker, form.etKidTaskAddOrEditReward,
			form.cbKidTaskAddOrEditPlayAlarm};
		(changeTracker = new DrawableTranscoder(tracked)).clearAll();

		binding.btKidTaskAddOrEdit.setOnClickListener(new ClickHandler7(this, 8));
		binding.layoutTimeGoalDuration.setOnClickListener(new ClickHandler(this, 8));
		binding.layoutOneTimeDate.setOnClickListener(new ClickDispatcher3(this, 11));
		binding.layoutOneTimeTime.setOnClickListener(new TaggedClickListener(this, 12));
		binding.layoutDailyTime.setOnClickListener(new ClickRouter(this, 11));
	}

	/**
	 * Enables or disables save and returns the same flag. The form needs a non-blank name, at
	 * least one checked day when repeating weekly, and a goal other than "00:00" unless the device
	 * is legacy. A weekly form with no day checked fails even with a name. A "00:00" goal on a
	 * regular device fails even when everything else is filled in.
	 */
	public final boolean validateForm()
	{
		boolean valid = !TextUtils.isEmpty(binding.etKidTaskAddOrEditName.getValue().trim());
		boolean oneTime = recurrenceType.contentEquals("one_time");
		boolean enabled = false;

		// a weekly task needs at least one day
		if (!oneTime && repeatFrequency.contentEquals("weekly"))
		{
			EnhancedChoice[] choices = weekdayPicker.dayChoices;
			int length = choices.length;
			int index = 0;
			while (true)
			{
				if (index >= length)
				{
					valid = false;
					break;
				}
				if (choices[index].isChecked()) break;
				index++;
			}
		}

		String goal = binding.tpKidTaskAddOrEditGoal.getTimeAsString();
		boolean legacyDevice = DeviceData.deviceBelongsToLegacies(deviceData);
		// enabled stays false for a "00:00" goal on a non-legacy device whatever valid is.
		if (!goal.contentEquals("00:00") || legacyDevice) enabled = valid;

		binding.btKidTaskAddOrEdit.setEnabled(enabled);
		return enabled;
	}

	public final void setArrowSelected(int arrowId, boolean expanded)
	{
		View view = getView();
		if (view != null)
		{
			ImageView arrow = (ImageView) view.findViewById(arrowId);
			// The arrow is selected when the section is collapsed and deselected when it is
			// expanded.
			if (arrow != null) arrow.setSelected(!expanded);
		}
	}

	/** A to-do added or updated on the watch closes the form. */
	public final void onTaskSaved()
	{
		popBackStackSafely();
	}

	public final void updateOneTimeDateLabel()
	{
		int dayOfMonth = binding.dtKidTaskAddOrEditOneTimeDate.getDayOfMonth();
		int month = binding.dtKidTaskAddOrEditOneTimeDate.getMonth();
		int year = binding.dtKidTaskAddOrEditOneTimeDate.getYear();
		Calendar calendar = Calendar.getInstance();
		// Only the date is set, so the calendar keeps the current time of day, which this label
		// does not show. Month index 2 with day 5 gives "March 5, " followed by the year, in
		// English whatever the device language.
		calendar.set(year, month, dayOfMonth);
		String label = new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(calendar.getTime());
		binding.oneTimeDateValue.setText(label);
	}
}

/*
 * Runs the screen that creates or edits one quiet time of a device. onCreateView reads the device
 * id and quiet time id from the arguments. onActivityCreated wires the two time pickers and seven
 * day toggles, then fills them from the stored item or from defaults. onSave copies the controls
 * back into the QuietTimeItem, validates it, checks overlaps and the item limit, and hands it to
 * DeviceSettingsApi. The changed flag is set by picker and day edits and drives the
 * unsaved-changes prompt on back press, while the From and To click handlers keep each panel's
 * open flag, summary text and arrow in step.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.quiet_time;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.devices.CreateAlertFragment;
import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AppFlags;
import unnamed.BackPressHandler;
import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.DeviceErrorDialogs;
import unnamed.DeviceModel;
import unnamed.DeviceSettingsApi;
import unnamed.Device;
import unnamed.FragmentNavigator;
import unnamed.FontUtils;
import unnamed.LayoutVisibility;
import unnamed.QuietTimeItem;
import unnamed.SchoolModeDialogs;
import unnamed.SnackbarBuilder;
import unnamed.TimeFormatter;
import unnamed.UnsavedChangesDialog;

/**
 * Fields are public so the binding class can assign the views directly; BackPressHandler lets the
 * host ask this screen first when back is pressed.
 */
public class QuietTimeTabFragment extends BaseFragment implements BackPressHandler {
    @BindView(R.id.headerBar) public HeaderActionBar _headerActionBar;
    @BindView(R.id.QuietTimeFromPicker) public LinearLayout layoutQuietTimeFromPicker;
    @BindView(R.id.QuietTimeFromValue) public TextView QuietTimeFromValue;
    @BindView(R.id.QuietTimeToPicker) public LinearLayout layoutQuietTimeToPicker;
    @BindView(R.id.QuietTimeToValue) public TextView QuietTimeToValue;
    @BindView(R.id.btQuietTimeEditSave) public EnhancedButton btnSave;

    /**
     * True while the matching picker panel is expanded; each click handler reads the old value
     * before flipping it.
     */
    public boolean fromPickerOpen;
    public boolean toPickerOpen;
    /**
     * Set by any picker or day edit, cleared after setup, after a save result and when the
     * unsaved-changes prompt is shown.
     */
    public boolean changed = false;

    public FragmentNavigator navigationCallback;
    public Device device;

    public DecentTimePicker fromPicker;
    public DecentTimePicker toPicker;

    public String deviceId;

    /**
     * Rebuilt by onSave from the toggles before validateTimes reads it, so validation only sees
     * the days chosen at save time.
     */
    public final List<DateTime.DayOfWeek> selectedDays = new ArrayList<>();
    /**
     * Index i matches DateTime.DayOfWeek.values()[i] in onSave and the i-th digit of the day mask.
     */
    public final ToggleButton[] dayButtons = new ToggleButton[7];
    /**
     * One 1 or 0 per day; filled from the stored item in edit mode, then replaced by getDayValues
     * on save.
     */
    public int[] dayValues = new int[7];

    public long quietTimeId;
    public QuietTimeItem quietTime;
    public View rootView;
    /**
     * True when an existing item was loaded; it skips the item-limit check and is passed to the
     * save call.
     */
    public boolean editMode = false;

    public final TimePicker.OnTimeChangedListener timeChangedListener = (view, hourOfDay, minute) -> {
        setChanged(true);
        // Save is re-enabled only once an item exists, which onActivityCreated guarantees before
        // it touches the pickers.
        if (QuietTimeTabFragment.this.quietTime != null) btnSave.setEnabled(true);
    };

    @Override
    public boolean onBackPressed(BackPressHandler backPressHandler) {
        // Returning true consumes the back press; changed is cleared so a second back press passes
        // through to the host.
        if (AppFlags.isEnhancedChoiceEnabled() && hasChanges()) {
            UnsavedChangesDialog.create(getContext(), btnSave, backPressHandler).show();
            setChanged(false);
            return true;
        }
        return false;
    }

    /**
     * The two argument keys are the ones onCreateView reads back.
     */
    public static QuietTimeTabFragment newInstance(String param1, long param2) {
        QuietTimeTabFragment fragment = new QuietTimeTabFragment();
        Bundle args = new Bundle();
        args.putString("device_id", param1);
        args.putLong("quiet_time_id", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public QuietTimeTabFragment() {
        // Required empty public constructor
    }

    public final boolean validateTimes() {
        Context context = getContext();

        // Compares the formatted strings, so equal start and end fail before the day check even
        // runs.
        if (quietTime.getFrom().equalsIgnoreCase(quietTime.getTo())) {
            if (AppFlags.isValidationMessagesEnabled()) SnackbarBuilder.make(context, R.string.quiet_time_endtime_egal_starttime).show();
            return false;
        }

        // selectedDays is only filled by onSave, so calling this before onSave sees an empty list
        // and fails here.
        if (selectedDays == null || selectedDays.size() == 0) {
            if (AppFlags.isValidationMessagesEnabled()) SnackbarBuilder.make(context, getString(R.string.quiet_time_no_day)).show();
            return false;
        }

        int fromTime = Checks.toMinutes(quietTime.getFrom());
        int toTime = Checks.toMinutes(quietTime.getTo());

        // A range that crosses midnight, such as 22:00 to 06:00, fails here because the start
        // comes after the end within one day.
        if (fromTime > toTime) {
            if (AppFlags.isValidationMessagesEnabled()) SnackbarBuilder.make(context, getString(R.string.quiet_time_endtime_before_starttime)).show();
            return false;
        }

        return true;
    }

    /**
     * Reads the checked state of all seven toggles in dayButtons order and expects
     * onActivityCreated to have filled every slot.
     */
    public final int[] getDayValues() {
        int[] values = new int[7];

        for (int i = 0; i < dayButtons.length; i++) {
            values[i] = (dayButtons[i].isChecked() ? 1 : 0);
        }

        return values;
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings_quiet_time, container, false);
        // ButterKnife.bind assigns the @BindView fields and click handlers; the returned unbinder
        // is stored for the base class.
        unbinder = ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if (args != null) {
            deviceId = args.getString("device_id");
            quietTimeId = args.getLong("quiet_time_id");
        }

        GizmoApp app = GizmoApp.getInstance();
        // Without arguments deviceId stays null and this lookup runs with null.
        device = app.getDevice(deviceId);
        device.getModel();

        return rootView;
    }
    public boolean hasChanges() {
        return changed;
    }
    public void setChanged(boolean changed) {
        this.changed = changed;
    }
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fromPicker = rootView.findViewById(R.id.tpQuietTimeFrom);
        toPicker = rootView.findViewById(R.id.tpQuietTimeTo);

        fromPicker.setOnTimeChangedListener(timeChangedListener);
        toPicker.setOnTimeChangedListener(timeChangedListener);

        fromPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        toPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

        int i = 0;

        // The flag chooses between the EnhancedChoiceGroup toggles and a plain LinearLayout of
        // ToggleButtons for the days.
        if (AppFlags.isEnhancedChoiceEnabled()) {
            EnhancedChoiceGroup enhancedChoices = rootView.findViewById(R.id.daysOfWeek);

            // Save stays enabled only while at least one day is checked.
            enhancedChoices.setOnChangeListener(selectedChoices -> {
                setChanged(true);
                btnSave.setEnabled(false);
                for (int dayValue: getDayValues()) {
                    if (dayValue == 1) {
                        btnSave.setEnabled(true);
                        break;
                    }
                }
            });

            // Choices fill dayButtons in the group's item order, which must follow the DayOfWeek
            // order.
            for (EnhancedChoice choice : enhancedChoices.get_items()) {
                this.dayButtons[i] = choice;
                i++;
            }

        } else {
            LinearLayout daysOfWeekLayout = rootView.findViewById(R.id.daysOfWeek);

            for (i = 0; i < daysOfWeekLayout.getChildCount(); ++i) {

                // Day buttons are either wrapped in a container or direct children of the layout
                if (AppFlags.isValidationMessagesEnabled() == true) {
                    dayButtons[i] = (ToggleButton) ((ViewGroup) daysOfWeekLayout.getChildAt(i)).getChildAt(0);
                } else {
                    dayButtons[i] = (ToggleButton) daysOfWeekLayout.getChildAt(i);
                }

                // Same Save rule as the enhanced branch; a checked day is also shown bold and an
                // unchecked one regular.
                dayButtons[i].setOnClickListener(v -> {
                    ToggleButton button = ((ToggleButton) v);
                    setChanged(true);
                    int[] newDayValues = getDayValues();
                    btnSave.setEnabled(false);
                    for (int dayValue: newDayValues) {
                        if (dayValue == 1) {
                            btnSave.setEnabled(true);
                            break;
                        }
                    }
                    Context context = button.getContext();
                    button.setTypeface(button.isChecked()
                            ? FontUtils.getBoldTypeface(context)
                            : FontUtils.getRegularTypeface(context));
                });
            }
        }
        // Null means no stored item for this id, which selects create mode below.
        quietTime = device.getQuietTime(quietTimeId);

        if (quietTime != null) {
            // For example "07:30" splits to "07" and "30", giving hour 7 and minute 30; a part
            // that is not all digits leaves the item's previous value, and text without a colon
            // leaves the picker untouched.
            String[] fromTime = quietTime.getFrom().split(":");

            if (fromTime.length > 1) {
                if(TextUtils.isDigitsOnly(fromTime[0])) quietTime.setFromHour(Integer.parseInt(fromTime[0]));
                if(TextUtils.isDigitsOnly(fromTime[1])) quietTime.setFromMinute(Integer.parseInt(fromTime[1]));

                fromPicker.setHour(quietTime.getFromHour());
                fromPicker.setMinute(quietTime.getFromMinute());
            }

            String[] toTime = quietTime.getTo().split(":");

            if (toTime.length > 1) {
                if(TextUtils.isDigitsOnly(toTime[0])) quietTime.setToHour(Integer.parseInt(toTime[0]));
                if(TextUtils.isDigitsOnly(toTime[1])) quietTime.setToMinute(Integer.parseInt(toTime[1]));

                toPicker.setHour(quietTime.getToHour());
                toPicker.setMinute(quietTime.getToMinute());
            }

            // Only the To summary is set here; the From summary is handled by onQuietTimeFromClick
            // at the end.
            QuietTimeToValue.setText(TimeFormatter.format(quietTime.getTo()));

            List<DateTime.DayOfWeek> days = quietTime.getDays();

            for (i = 0; i < days.size(); i++) {
                // Names that getIndexOfDay cannot place return -1 and are skipped.
                int index = DateTime.DayOfWeek.getIndexOfDay(days.get(i).name());

                if (index > -1) dayValues[index] = 1;
            }

            for (i = 0; i < dayValues.length; i++) {
                updateDayButton(i);
            }

            _headerActionBar.setTitleLabel(getString(R.string.quiet_bt_back_update));
            editMode = true;
            // Save starts disabled after all the picker and toggle updates above, so nothing is
            // saved until the user edits.
            btnSave.setEnabled(false);

        } else {
            quietTime = new QuietTimeItem();

            _headerActionBar.setTitleLabel(getString(device.getModel().supports(DeviceModel.DW) ?
                R.string.quiet_time_edit_back_title :
                R.string.quiet_time_edit_back_title_legacy));

            // To defaults to one hour from now, for example 23:30 becomes 00:30, so hour 0 and
            // minute 30; From keeps the picker's own default.
            Calendar rightNow = Calendar.getInstance();
            rightNow.add(Calendar.HOUR_OF_DAY, 1);
            toPicker.setHour(rightNow.get(Calendar.HOUR_OF_DAY));
            toPicker.setMinute(rightNow.get(Calendar.MINUTE));
            QuietTimeToValue.setText(TimeFormatter.format(toPicker.getTimeAsString()));

            btnSave.setEnabled(false);
        }
        // fromPickerOpen is still false here, so this call expands the From panel and opens the
        // screen with it showing.
        onQuietTimeFromClick();
        // Clears any change flag raised while the controls were being filled.
        setChanged(false);

    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // Walks up the parent fragment chain and uses the first FragmentNavigator it finds;
        // without one, attaching fails with a RuntimeException.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof FragmentNavigator) {
                navigationCallback = (FragmentNavigator) parent;
                break;
            }
            parent = parent.getParentFragment();
        }

        if (navigationCallback == null) {
            throw new RuntimeException(CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
        }
    }

    @OnClick(R.id.swQuietTimeMode) @Optional public void onAboutSchoolMode() {
        Context context = getContext();
        // The DW capability selects the variant of the school-mode dialog.
        boolean isPro = device.getModel().supports(DeviceModel.DW);

        AlertDialogBuilder dialog = SchoolModeDialogs.create(context, isPro, true);

        dialog.setPositiveButton(R.string.got_it);
        dialog.show();
    }

    /**
     * Collapsing writes the picker's time into the summary, and expanding blanks the summary while
     * the picker is visible.
     */
    @OnClick(R.id.LayoutQuietTimeFrom) public void onQuietTimeFromClick() {
        if (fromPickerOpen) {
            LayoutVisibility.hide(layoutQuietTimeFromPicker, false);
            QuietTimeFromValue.setText(TimeFormatter.format(fromPicker.getTimeAsString()));
        } else {
            LayoutVisibility.show(layoutQuietTimeFromPicker, false);
            QuietTimeFromValue.setText("");
        }

        // Passes the state from before the toggle, so the arrow ends up selected exactly when the
        // panel is now open.
        updateArrow(R.id.QuietTimeFrom_Arrow, fromPickerOpen);
        fromPickerOpen = !fromPickerOpen;
    }

    @OnClick(R.id.LayoutQuietTimeTo) public void onQuietTimeToClick() {
        if (toPickerOpen) {
            LayoutVisibility.hide(layoutQuietTimeToPicker, false);
            QuietTimeToValue.setText(TimeFormatter.format(toPicker.getTimeAsString()));
        } else {
            LayoutVisibility.show(layoutQuietTimeToPicker, false);
            QuietTimeToValue.setText("");

            // Opening To also collapses From and restores its summary, so at most one panel is
            // open after this branch.
            LayoutVisibility.hide(layoutQuietTimeFromPicker, false);
            fromPickerOpen = false;
            QuietTimeFromValue.setText(TimeFormatter.format(fromPicker.getTimeAsString()));
            updateArrow(R.id.QuietTimeFrom_Arrow, true);
        }

        updateArrow(R.id.QuietTimeTo_Arrow, toPickerOpen);
        toPickerOpen = !toPickerOpen;
    }

    @OnClick(R.id.btQuietTimeEditSave) public void onSave() {
        // Picker values are copied into the item first because validation and the overlap check
        // read from the item.
        quietTime.setFromHour(fromPicker.getHour());
        quietTime.setFromMinute(fromPicker.getMinute());

        quietTime.setToHour(toPicker.getHour());
        quietTime.setToMinute(toPicker.getMinute());

        selectedDays.clear();

        StringBuilder dayValuesStr = new StringBuilder();

        dayValues = getDayValues();

        // Builds selectedDays and a digit string side by side, for example only indexes 0 and 6
        // checked gives "1000001".
        for (int i = 0; i < dayValues.length; i++) {
            if (dayValues[i] == 1) {
                selectedDays.add(DateTime.DayOfWeek.values()[i]);
            }

            dayValuesStr.append(dayValues[i]);
        }

        quietTime.setDays(selectedDays);
        // One binary digit per day, read as a base-2 number
        int dayMask = Checks.parseBinary(dayValuesStr.toString(), 2);
        quietTime.setDayMask(String.valueOf(dayMask));

        String from = Checks.formatTime(quietTime.getFromHour(), quietTime.getFromMinute());
        String to = Checks.formatTime(quietTime.getToHour(), quietTime.getToMinute());

        quietTime.setFrom(from);
        quietTime.setTo(to);

        if (!validateTimes()) return;

        // The device id is attached only after validation has passed.
        quietTime.setDeviceId(deviceId);

        Context ctx = getContext();

        // Overlap is checked against the device's stored quiet times; the title and message
        // wording follow the DW capability.
        if (quietTime.overlaps(device.getQuietTimes())) {
            AlertDialogBuilder dialog = AlertDialogBuilder.create(ctx);

            dialog.setTitle(device.getModel().supports(DeviceModel.DW) ?
                R.string.quiet_time_error :
                R.string.quiet_time_error_legacy
            );
            dialog.setMessage(device.getModel().supports(DeviceModel.DW) ?
                R.string.quiet_time_overlap_error :
                R.string.quiet_time_overlap_error_legacy
            );

            dialog.setPositiveButton(R.string.got_it);
            dialog.show();
            return;
        }

        // The limit applies only to new items, since an edit does not add to the count.
        if (!editMode && !device.canAddQuietTime()) {
            AlertDialogBuilder dialog = AlertDialogBuilder.create(ctx);

            dialog.setTitle(R.string.quiet_time_limit_error_title);
            dialog.setMessage(R.string.quit_time_limit_error);
            dialog.setPositiveButton(R.string.btn_ok);
            dialog.show();
            return;
        }

        // The context is passed weakly; on success the screen goes back only if it is still
        // attached to an activity, and on failure the device error dialog is shown.
        DeviceSettingsApi.save(new WeakReference<>(ctx), device, quietTime, editMode, result -> {
            setChanged(false);
            if (result.isSuccess() && getLifecycleActivity() != null) {
                QuietTimeTabFragment.this.goBack();
            } else if (!result.isSuccess()) {
                DeviceErrorDialogs.create(ctx, device).show();
            }
        });
    }

    /**
     * Syncs one toggle with dayValues, and when the flag is on it also sets the bold or regular
     * typeface to match.
     */
    public final void updateDayButton(int dayIndex) {
        dayButtons[dayIndex].setChecked(dayValues[dayIndex] == 1);

        if (AppFlags.isValidationMessagesEnabled()) {
            Context context = dayButtons[dayIndex].getContext();
            dayButtons[dayIndex].setTypeface(dayValues[dayIndex] == 1
                    ? FontUtils.getBoldTypeface(context)
                    : FontUtils.getRegularTypeface(context)
            );
        }
    }

    /**
     * A missing arrow view is ignored, so a layout without arrows still works.
     */
    public final void updateArrow(int arrowViewId, boolean expanded) {
        ImageView arrow = (ImageView) rootView.findViewById(arrowViewId);

        if (arrow != null) {
            arrow.setSelected(!expanded);
        }
    }
}

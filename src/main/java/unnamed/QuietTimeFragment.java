/*
 * Lets the user view or create one quiet-time period for a device, made of a start time, an end
 * time and a set of weekdays. onAttach finds the navigation parent, onCreateView inflates and
 * checks the layout, reads the device and quiet-time ids from the arguments and loads the device
 * data, and onViewCreated then wires the pickers, day toggles and click dispatchers before filling
 * them from the stored entry or with defaults for a new one. Both lifecycle methods share the
 * binding, deviceData and picker fields, so onCreateView must have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QuietTimeFragment extends BackHandlingFragment {


    // If you are here, somehow your Fragment is not downcasting to the right callback.
    public LocationActionsView navigationCallback;
    public FragmentSettingsQuietTimeBinding binding;
    public final ArrayList items = new ArrayList<>();

    /**
     * One toggle per child of the daysOfWeek layout, filled in onViewCreated; the new-entry
     * default treats index 0 as Monday and index 6 as Sunday.
     */
    public final ToggleButton[] daysButtons = new ToggleButton[7];
    /**
     * Set to 1 at each index that DateTime.Weekday.getIndexOfDay returns for a stored day; every
     * other index leaves its toggle unchecked.
     */
    public int[] selectedDays = new int[7];
    public DecentTimePicker fromPicker;
    public DecentTimePicker toPicker;
    public String deviceId;
    /**
     * Stays 0 when the fragment has no arguments, and is passed to getQuietTimeByServerId to find
     * the stored entry.
     */
    public long quietTimeId;
    public QuietTimeEntity quietTime;
    public DeviceData deviceData;
    /**
     * Set true only when an entry was found in deviceData; the new-entry branch leaves it false.
     */
    public boolean hasExistingEntry = false;

    /**
     * Flipped by every toggleTimeRange call; it starts false, so the call at the end of
     * onViewCreated expands the start picker and sets it true, and while it is true the next call
     * collapses the picker.
     */
    public boolean enabled;

    public boolean modified;


    /**
     * Never matches any Matchable.
     */
    @Override
    public final boolean matches(Matchable matchable) {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Walks up the nesting chain to the nearest ancestor that is a LocationActionsView, so
        // this fragment must sit, at any depth, inside such a parent fragment; hosting it directly
        // in an activity leads to the RuntimeException below.
        Fragment parent = getParentFragment();

        while (parent != null) {
            if (parent instanceof LocationActionsView) {
                navigationCallback = (LocationActionsView) parent;
                break;
            }
            parent = parent.getParentFragment();
        }

        if (null == navigationCallback)
            throw new RuntimeException(CreateAlertFragment.class.getName() + " parent must implement FragmentNavigationCallback");
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the container argument plays no part in the root's layout
        // params.
        final View rootView = inflater.inflate(R.layout.fragment_settings_quiet_time, null, false);

        // Every required view must be present; the id of the first missing one is reported below
        int id;
        // id is assigned before each lookup, not after, which keeps the reported id tied to the
        // view that failed; any view added to this chain must keep that order.
        missingView:
        {
            id = R.id.LayoutQuietTimeFrom;
            LinearLayout layoutQuietTimeFrom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutQuietTimeFrom == null) break missingView;

            id = R.id.LayoutQuietTimeTo;
            LinearLayout layoutQuietTimeTo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutQuietTimeTo == null) break missingView;

            id = R.id.QuietTimeFrom_Arrow;
            ImageView quietTimeFromArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (quietTimeFromArrow == null) break missingView;

            id = R.id.QuietTimeFromPicker;
            LinearLayout quietTimeFromPicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (quietTimeFromPicker == null) break missingView;

            id = R.id.QuietTimeFromValue;
            TextView quietTimeFromValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quietTimeFromValue == null) break missingView;

            id = R.id.QuietTimeTo_Arrow;
            ImageView quietTimeToArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (quietTimeToArrow == null) break missingView;

            id = R.id.QuietTimeToPicker;
            LinearLayout quietTimeToPicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (quietTimeToPicker == null) break missingView;

            id = R.id.QuietTimeToValue;
            TextView quietTimeToValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quietTimeToValue == null) break missingView;

            id = R.id.alert_range_layout;
            View alertRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertRangeLayout == null) break missingView;
            TimeAlertBinding.bind(alertRangeLayout);

            id = R.id.btQuietTimeEditSave;
            EnhancedButton btQuietTimeEditSave = (EnhancedButton) ViewBindings.findChildViewById(rootView, id);
            if (btQuietTimeEditSave == null) break missingView;

            id = R.id.buttonPanel;
            // Views that are checked but not handed to the binding, such as the button panel,
            // scroll container, pickers and title, must still exist or creation fails.
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) == null) break missingView;

            id = R.id.headerBar;
            HeaderActionBar headerBar = (HeaderActionBar) ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) break missingView;

            id = R.id.scrollContainer;
            if ((ScrollView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;

            id = R.id.swQuietTimeMode;
            AppCompatImageButton swQuietTimeMode = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (swQuietTimeMode == null) break missingView;

            id = R.id.tpQuietTimeFrom;
            if ((DecentTimePicker) ViewBindings.findChildViewById(rootView, id) == null) break missingView;

            id = R.id.tpQuietTimeTo;
            if ((DecentTimePicker) ViewBindings.findChildViewById(rootView, id) == null) break missingView;

            id = R.id.tvQuietTimeEditTitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;

            // The binding holds only the views passed here; the time pickers are fetched again by
            // id in onViewCreated.
            binding = new FragmentSettingsQuietTimeBinding((RelativeLayout) rootView, layoutQuietTimeFrom,
                    layoutQuietTimeTo, quietTimeFromArrow, quietTimeFromPicker, quietTimeFromValue, quietTimeToArrow,
                    quietTimeToPicker, quietTimeToValue, btQuietTimeEditSave, headerBar, swQuietTimeMode);

            // Without arguments deviceId stays null and quietTimeId stays 0; getLong also yields 0
            // when the key is absent.
            final Bundle arguments = getArguments();
            if (null != arguments) {
                deviceId = arguments.getString("device_id");
                quietTimeId = arguments.getLong("quiet_time_id");
            }


            // onViewCreated reads quiet times from deviceData without a check, so this lookup must
            // return a value for the given id.
            deviceData = GizmoApp.getRepository().getDeviceData(deviceId);

            return rootView;
        }
        // Reached only through a break; when, for example, headerBar is absent, the message names
        // the headerBar resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both pickers share timeChangedListener, which is created with the fragment, so it is
        // already set when attached here.
        fromPicker = view.findViewById(R.id.tpQuietTimeFrom);
        toPicker = view.findViewById(R.id.tpQuietTimeTo);

        fromPicker.setOnTimeChangedListener(timeChangedListener);
        toPicker.setOnTimeChangedListener(timeChangedListener);
        // Blocking descendant focus keeps the pickers' inner fields from taking focus.
        fromPicker.setDescendantFocusability(DecentTimePicker.FOCUS_BLOCK_DESCENDANTS);
        toPicker.setDescendantFocusability(DecentTimePicker.FOCUS_BLOCK_DESCENDANTS);

        LinearLayout daysOfWeekLayout = view.findViewById(R.id.daysOfWeek);
        // Each child of daysOfWeek is a ViewGroup whose first child is that day's ToggleButton,
        // and all of them share dispatcher kind 17; more than seven children would overflow
        // daysButtons.
        for (int i = 0; i < daysOfWeekLayout.getChildCount(); i++) {
            ViewGroup dayLayout = (ViewGroup) daysOfWeekLayout.getChildAt(i);
            daysButtons[i] = (ToggleButton) dayLayout.getChildAt(0);
            daysButtons[i].setOnClickListener(new ClickDispatcher(this, 17));
        }
        // The mode button explains quiet time; save validates and stores; each row header opens
        // its picker and closes the other.
        binding.swQuietTimeMode.setOnClickListener(new DispatchingClickListener2(this, 21));
        binding.saveButton.setOnClickListener(new ViewClickDispatcher(this, 18));
        binding.layoutQuietTimeFrom.setOnClickListener(new ClickHandler7(this, 14));
        binding.layoutQuietTimeTo.setOnClickListener(new ClickHandler(this, 18));


        // A null result, meaning no stored entry for quietTimeId, selects the new-entry branch
        // below.
        quietTime = deviceData.getQuietTimeByServerId(quietTimeId);


        if (quietTime != null) {

            String strFrom = quietTime.getStartingTime();
            Logger2.e("strFrom = " + strFrom);
            // The start time is parsed as hour:minute, so "07:45" gives hour 7 and minute 45;
            // without a colon the array has one element and neither the entity nor the picker
            // changes, and a part that is not all digits keeps the entity's previous value for
            // that field.
            String[] fromorg = strFrom.split(":");


            if (fromorg.length > 1) {
                if (TextUtils.isDigitsOnly(fromorg[0])) {

                    quietTime.setFromHour(Integer.parseInt(fromorg[0]));
                }
                if (TextUtils.isDigitsOnly(fromorg[1])) {
                    quietTime.setFromMinute(Integer.parseInt(fromorg[1]));
                }

                fromPicker.setHour(quietTime.getFromHour());
                fromPicker.setMinute(quietTime.getFromMinute());
            }
            String strTo = quietTime.getEndingTime();
            Logger2.e("strTo = " + strTo);
            String[] toorg = strTo.split(":");
            // The end time follows the same parsing rule as the start time.
            if (toorg.length > 1) {
                if (TextUtils.isDigitsOnly(toorg[0])) {

                    quietTime.setToHour(Integer.parseInt(toorg[0]));
                }
                if (TextUtils.isDigitsOnly(toorg[1])) {
                    quietTime.setToMinute(Integer.parseInt(toorg[1]));
                }

                toPicker.setHour(quietTime.getToHour());
                toPicker.setMinute(quietTime.getToMinute());
            }
            // Only the end time text is filled here; the start text is written only when
            // toggleTimeRange collapses the start picker.
            binding.toTimeText.setText(TimeFormatter.format(quietTime.getEndingTime()));

            List<DateTime.Weekday> daysOfWeeks = quietTime.getDaysOfWeeks();
            // Each stored weekday becomes a 0–6 index, and a negative index is skipped.
            for (int index = 0; index < daysOfWeeks.size(); index++) {
                DateTime.Weekday currentDay = daysOfWeeks.get(index);
                int pos = DateTime.Weekday.getIndexOfDay(currentDay.name());
                Logger2.e("pos = " + pos);
                if (pos > -1)
                    selectedDays[pos] = 1;
            }

            // Checked days are drawn bold and the rest regular, so check state and typeface stay
            // in step.
            for (int i = 0; i < selectedDays.length; i++) {
                ToggleButton daysButton = daysButtons[i];
                daysButton.setChecked(selectedDays[i] == 1);
                Context context = daysButton.getContext();
                daysButton.setTypeface(selectedDays[i] == 1 ? TypefaceCache.getBoldTypeface(context) : TypefaceCache.getRegularTypeface(context));
            }
            //Set back title
            if (deviceData.getDevice().getDeviceSpec().belongsToGW3Family()) {
                binding.headerBar.setTitleLabel(getString(R.string.school_bt_back_update));
            } else {
                binding.headerBar.setTitleLabel(getString(R.string.quiet_bt_back_update));
            }
            // Save starts disabled when an existing entry is shown; the new-entry branch leaves it
            // as the layout sets it.
            hasExistingEntry = true;
            binding.saveButton.setEnabled(false);


        } else {
            // The new entity gets no times or days here; the pickers and day toggles hold the
            // defaults instead.
            quietTime = new QuietTimeEntity();


            if (deviceData.getDevice().getDeviceSpec().belongsToGW3Family()) {
                binding.headerBar.setTitleLabel(getString(R.string.quiet_time_edit_back_title));
            } else {
                binding.headerBar.setTitleLabel(getString(R.string.quiet_time_edit_back_title_legacy));
            }

            // The default end time is one hour from now, and Calendar rolls past midnight, so
            // 23:30 gives hour 0 and minute 30; the start picker is not set and keeps its own
            // initial time.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            toPicker.setHour(hour);
            toPicker.setMinute(minute);
            binding.toTimeText.setText(TimeFormatter.format(toPicker.getTimeAsString()));

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so adding 5 mod 7 maps Monday 2 to
            // 0, Saturday 7 to 5 and Sunday 1 to 6; the clamps keep the index within 0–6 and only
            // today's toggle is checked.
            int currentDay = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
            currentDay = Math.max(0, currentDay);
            currentDay = Math.min(6, currentDay);
            for (int i = 0; i < daysButtons.length; i++) {
                boolean isCurrentDay = i == currentDay;
                daysButtons[i].setChecked(isCurrentDay);
            }

        }
        // Runs in both branches; with enabled still false it expands the start picker and clears
        // its text, so the screen opens with that picker showing.
        toggleTimeRange();

    }

    /**
     * Created when the fragment is constructed, before onViewCreated attaches it to both pickers.
     */
    public final QuietTimePickerListener timeChangedListener = new QuietTimePickerListener(this);

    /**
     * Alternates the start picker: while enabled is true it collapses the container and shows the
     * picked start time through TimeFormatter, otherwise it expands the container and blanks the
     * text.
     */
    public final void toggleTimeRange() {
        if (enabled) {
            ViewAnimations.collapseView(binding.fromPickerContainer, false);
            binding.fromTimeText.setText(TimeFormatter.format(fromPicker.getTimeAsString()));
        } else {
            ViewAnimations.expandView(binding.fromPickerContainer, false);
            binding.fromTimeText.setText("");
        }

        // The header's selected state is the inverse of the old enabled value, which is the value
        // enabled holds after this call, so the header is selected while the picker is open.
        boolean enabled1 = enabled;
        enabled1 = !enabled1;
        binding.fromHeader.setSelected(enabled1);
        enabled = !enabled;
    }


}

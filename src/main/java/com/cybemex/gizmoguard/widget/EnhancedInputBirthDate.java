/*
 * A layout holding up to three spinners for day, month and year, which are found by view name
 * after inflation or built as placeholders in the layout preview. They are filled with 31 day
 * numbers, the month names from a string array and the last 100 years. Through the shared
 * callbacks, release snapshots the chosen positions and the empty state, isActive reports any
 * change since that snapshot, and hasPending reports any spinner with nothing chosen. attach and
 * dispatchEmptyState connect the spinners to a validator. validate, getBirthDate and setBirthDate
 * convert between spinner positions and a CalendarDate.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ArrayResourceIds;
import unnamed.BirthDateSpinnerListener;
import unnamed.BirthDateSpinnerListener2;
import unnamed.BirthMonthDayCheckListener;
import unnamed.ChannelCallbacks;
import unnamed.DrawableTranscoder;
import unnamed.EmptyStateListener;
import unnamed.SpinnerTouchListener;
import unnamed.StringIds;
import unnamed.DimensionUtils;

/**
 * A birth date input that encapsulates 3 {@link CustomSpinner}s for day, month and year.
 */
public class EnhancedInputBirthDate extends LinearLayoutCompat implements ChannelCallbacks {

    /**
     * ZERO_INDEX - 1, that is -1, is the position passed to setSelection to mean no item is
     * chosen.
     */
    public static final int ZERO_INDEX = 0;

    public CustomSpinner daySpinner;
    public CustomSpinner monthSpinner;
    public CustomSpinner yearSpinner;

    /**
     * Empty state at the last release or the last flip seen by dispatchEmptyState; used to detect
     * transitions.
     */
    public boolean wasEmpty;
    /**
     * Snapshot positions taken by release, with -1 for a missing spinner. Before the first release
     * they are 0, so any spinner not at position 0 counts as changed.
     */
    public int yearPosition;
    public int monthPosition;
    public int dayPosition;

    public EnhancedInputBirthDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isActive() {
        // Missing spinners are skipped; any present spinner whose position differs from its
        // snapshot makes the input active.
        if (null != yearSpinner && (yearPosition != yearSpinner.getSelectedItemPosition())) {
            return true;
        }
        if (null != monthSpinner && (monthPosition != monthSpinner.getSelectedItemPosition())) {
            return true;
        }
        return null != daySpinner && (dayPosition != daySpinner.getSelectedItemPosition());
    }

    @Override
    public final void release() {
        // Resetting wasEmpty here means the next dispatchEmptyState compares against the released
        // state.
        wasEmpty = hasPending();
        if (null != yearSpinner) {
            yearPosition = yearSpinner.getSelectedItemPosition();
        } else {
            yearPosition = -1;
        }
        if (null != monthSpinner) {
            monthPosition = monthSpinner.getSelectedItemPosition();
        } else {
            monthPosition = -1;
        }
        if (null != daySpinner) {
            dayPosition = daySpinner.getSelectedItemPosition();
        } else {
            dayPosition = -1;
        }
    }

    @Override
    public final boolean hasPending() {
        // A negative position means nothing is chosen, so one unchosen spinner is enough to make
        // the input pending.
        return (null != yearSpinner && (0 > yearSpinner.getSelectedItemPosition()))
                || (null != monthSpinner && (0 > monthSpinner.getSelectedItemPosition()))
                || (null != daySpinner && (0 > daySpinner.getSelectedItemPosition()));
    }

    /**
     * Each error setter skips a missing spinner but still refreshes this layout's drawable state.
     */
    private void setDayError(@Nullable CharSequence error) {
        if (null != daySpinner) {
            daySpinner.setError(error);
        }
        refreshDrawableState();
    }

    private void setDayError(@StringRes int error) {
        if (null != daySpinner) {
            daySpinner.setError(error);
        }
        refreshDrawableState();
    }

    private void setMonthError(@Nullable CharSequence error) {
        if (null != monthSpinner) {
            monthSpinner.setError(error);
        }
        refreshDrawableState();
    }

    private void setMonthError(@StringRes int error) {
        if (null != monthSpinner) {
            monthSpinner.setError(error);
        }
        refreshDrawableState();
    }

    private void setYearError(@Nullable CharSequence error) {
        if (null != yearSpinner) {
            yearSpinner.setError(error);
        }
        refreshDrawableState();
    }

    private void setYearError(@StringRes int error) {
        if (null != yearSpinner) {
            yearSpinner.setError(error);
        }
        refreshDrawableState();
    }

    /**
     * wasEmpty changes only on a flip, so the listener fires once per transition, while
     * notifyStateChanged runs on every call.
     */
    public final void dispatchEmptyState(@NonNull final DrawableTranscoder validator) {
        boolean empty = hasPending();
        if (wasEmpty != empty) {
            wasEmpty = empty;
            boolean state = validator.isEmpty();
            EmptyStateListener listener = (EmptyStateListener) validator.emptyStateListener;
            if (null != listener) {
                listener.onEmptyStateChanged(state);
            }
        }
        validator.notifyStateChanged();
    }

    /**
     * The checks do not stop at the first failure, so every unchosen spinner gets its
     * required-field error in one pass.
     */
    public final boolean validate() {
        boolean yearSelected = true;
        boolean monthSelected = true;
        boolean daySelected = true;
        if (null != yearSpinner && 0 > yearSpinner.getSelectedItemPosition()) {
            setYearError(StringIds.error_field_required);
            yearSelected = false;
        }
        if (null != monthSpinner && 0 > monthSpinner.getSelectedItemPosition()) {
            setMonthError(StringIds.error_field_required);
            monthSelected = false;
        }
        if (null != daySpinner) {
            if (0 > daySpinner.getSelectedItemPosition()) {
                setDayError(StringIds.error_field_required);
                daySelected = false;
            } else {
                // A chosen day still fails when the month is unchosen or when CalendarDate.isValid
                // rejects the composed date, and it then gets the same required-field message.
                daySelected = monthSelected && CalendarDate.isValid(getBirthDate());
                if (!daySelected) {
                    setDayError(StringIds.error_field_required);
                }
            }
        }
        return yearSelected && monthSelected && daySelected;
    }

    public CalendarDate getBirthDate() {
        // A date is built only when every present spinner has a choice; missing spinners do not
        // block it.
        if ((null == daySpinner || daySpinner.getSelectedItemPosition() >= ZERO_INDEX)
                && (null == monthSpinner || monthSpinner.getSelectedItemPosition() >= ZERO_INDEX)
                && (null == yearSpinner || yearSpinner.getSelectedItemPosition() >= ZERO_INDEX)) {

            // The year comes from the item text with non-digits stripped, not from its position.
            // Without a year spinner the current year, the first year item, is used.
            int year = null == yearSpinner ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(
                    yearSpinner.getSelectedItem().toString().replaceAll("\\D+", ""));
            Integer numMonth =
                    (null == monthSpinner ? null : monthSpinner.getSelectedItemPosition());
            // Month stays zero-based, so position 2, the third month name, gives month 2; a
            // missing month spinner gives 0.
            int month = null == numMonth ? 0 : Math.max(0, Math.min(11, numMonth));
            Integer numDay =
                    (null == daySpinner ? null : daySpinner.getSelectedItemPosition());
            // Day items run "01" to "31", so position 4 ("05") gives day 5; a missing day spinner
            // gives day 1.
            int day = null == numDay ? 1 : Math.max(1, Math.min(31, numDay + 1));

            return new CalendarDate(year, month, day);
        }

        // Returned whenever any present spinner has nothing chosen.
        return new CalendarDate();
    }

    @Override
    public final void attach(@NonNull final DrawableTranscoder validator) {
        if (null != yearSpinner) {
            yearSpinner.stateListeners.add(new BirthDateSpinnerListener(this, validator));
        }
        if (null != monthSpinner) {
            monthSpinner.stateListeners.add(new BirthDateSpinnerListener(this, validator));
        }
        if (null != daySpinner) {
            daySpinner.stateListeners.add(new BirthDateSpinnerListener2(this, validator));
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Any of the three may be absent from the layout, which is why every later use checks for
        // null.
        daySpinner = (CustomSpinner) DimensionUtils.findViewByName(this, "sc_birth_day");
        monthSpinner = (CustomSpinner) DimensionUtils.findViewByName(this, "sc_birth_month");
        yearSpinner = (CustomSpinner) DimensionUtils.findViewByName(this, "sc_birth_year");
        // Only in the layout editor, and only when none were found, three placeholder spinners are
        // stacked vertically so the widget shows something.
        if (isInEditMode() && null == daySpinner && null == monthSpinner && null == yearSpinner) {
        	Context context = getContext();
	        daySpinner = new CustomSpinner(context);
	        daySpinner.setId(View.generateViewId());
	        daySpinner.setPrompt("Sel. Day");
	        monthSpinner = new CustomSpinner(context);
	        monthSpinner.setId(View.generateViewId());
	        monthSpinner.setPrompt("Sel. Month");
	        yearSpinner = new CustomSpinner(context);
	        yearSpinner.setId(View.generateViewId());
	        yearSpinner.setPrompt("Sel. Year");
	        setOrientation(VERTICAL);
	        addView(daySpinner, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	        addView(monthSpinner, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	        addView(yearSpinner, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        if (null != daySpinner) {
            daySpinner.setOnTouchListener(new SpinnerTouchListener(daySpinner));
            if (null != monthSpinner) {
                // The month-day check is registered on the month spinner only when a day spinner
                // also exists.
                monthSpinner.stateListeners.add(new BirthMonthDayCheckListener(this));
            }
        }
        if (null != monthSpinner) {
            monthSpinner.setOnTouchListener(new SpinnerTouchListener(monthSpinner));
        }
        if (null != yearSpinner) {
            yearSpinner.setOnTouchListener(new SpinnerTouchListener(yearSpinner));
        }

        if (null != daySpinner) {
            // Two-digit labels "01" to "31", so position p always stands for day p + 1.
            List<String> dayItems = new ArrayList<>(31);
            for (int i = 0; i < 31; i++) {
                dayItems.add(String.format(Locale.getDefault(), "%02d", i + 1));
            }
            ArrayAdapter<String> dayAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item, dayItems);
            // Requests the no-choice position before the adapter is attached.
            daySpinner.setSelection(ZERO_INDEX - 1);
            daySpinner.setAdapter(dayAdapter);
        }
        if (null != monthSpinner) {
            ArrayAdapter<CharSequence> monthAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item);
            monthAdapter.addAll(getResources().getStringArray(ArrayResourceIds.month_array));
            monthSpinner.setSelection(ZERO_INDEX - 1);
            monthSpinner.setAdapter(monthAdapter);
        }
        if (null != yearSpinner) {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Position 0 is the current year and position 99 is the current year minus 99;
            // getBirthDate parses the label back into the year.
            List<String> yearItems = new ArrayList<>(100);
            for (int i = 0; i < 100; i++) {
                yearItems.add(String.format(Locale.getDefault(), "%d", currentYear - i));
            }
            ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item, yearItems);
            yearSpinner.setSelection(ZERO_INDEX - 1);
            yearSpinner.setAdapter(yearAdapter);
        }
    }

    public void setBirthDate(CalendarDate birthDate) {
        // Nothing changes unless both month and year spinners exist; a null date sets every
        // spinner back to -1.
        if (null != monthSpinner && null != yearSpinner) {
            if (null != daySpinner) {
                if (null != birthDate) {
                    DateTime.Day day = birthDate.getDay();
                    // Day value 5 maps back to position 4, the "05" label.
                    daySpinner.setSelection(day.value - 1, true);
                } else {
                    daySpinner.setSelection(ZERO_INDEX - 1);
                }
            }
            if (null != monthSpinner) {
                if (null != birthDate) {
                    DateTime.Month month = birthDate.getMonth();
                    // The month ordinal is used directly as the position, matching the zero-based
                    // month in getBirthDate.
                    monthSpinner.setSelection(month.ordinal(), true);
                } else {
                    monthSpinner.setSelection(ZERO_INDEX - 1);
                }
            }
            if (null != yearSpinner) {
                if (null != birthDate) {
                    // Year items are listed from the current year backwards
                    int position = Math.min(birthDate.getYear().yearsAgo(), yearSpinner.getAdapter().getCount() - 1);
                    yearSpinner.setSelection(position, true);
                } else {
                    yearSpinner.setSelection(ZERO_INDEX - 1);
                }
            }
        }
    }

    /**
     * The same error goes to all three spinners; both overloads refresh the drawable state once
     * per spinner.
     */
    public void setError(@Nullable CharSequence error) {
        setDayError(error);
        setMonthError(error);
        setYearError(error);
    }

    public void setError(@StringRes int error) {
        setDayError(error);
        setMonthError(error);
        setYearError(error);
    }
}

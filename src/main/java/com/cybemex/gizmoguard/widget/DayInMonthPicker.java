/*
 * Seven-column grid for picking a day of the month, showing days 1 to a limit between 28 and 31.
 * The adapter holds the selection as a zero-based position, with -1 meaning none, and
 * getCalendarDay turns it back into a 1-based day. A tap moves the selection, updates the task
 * form fragment reached through the change listener, and then notifies the attached
 * DrawableTranscoder. The ChannelCallbacks methods compare a snapshot of the day count, taken by
 * release, with the adapter's current count.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import unnamed.ChannelCallbacks;
import unnamed.ClickListenerA;
import unnamed.ColorResources;
import unnamed.DrawableTranscoder;
import unnamed.Logger2;
import unnamed.TaskAddOrEditFragment;

public class DayInMonthPicker extends GridView implements ChannelCallbacks {

    public DrawableTranscoder dayPickedListener;
    public OnChangeListener onChangeListener;

    public DayAdapter dayAdapter;
    public int daysInMonth;

    // Public API
    public interface OnChangeListener {
    }

    @Override
    public final boolean isActive() {
        // The field is written only by release, because setDaysInMonth's parameter shadows it.
        // This is therefore true from construction until the first release, and again after the
        // adapter is rebuilt with a different length.
        return daysInMonth != getDaysInMonth();
    }

    @Override
    public final void release() {
        daysInMonth = getDaysInMonth();
    }

    @Override
    public final boolean hasPending() {
        // Zero means release has never run, since the adapter always holds at least 28 days.
        return daysInMonth == 0;
    }

    public int getCalendarDay() {
        // Selection from 1 is default valid, with -1 'No selection' state
        int selectedDay = dayAdapter.selectedPosition;
        // Example: position 0 gives day 1, position 30 gives day 31, and a position of -1 gives
        // -1.
        if (selectedDay < 0) {
            selectedDay = -1;
        } else {
            selectedDay += 1;
        }
        return selectedDay;
    }

    public String getDateAsString() {
        SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Set calendar time to current time
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DATE);//current date
        int selectedDay = getCalendarDay();// the calendar date

        // When today is past the chosen day, the date rolls into next month. Example: on Jan 30
        // with day 31 chosen, adding a month lands in February, and the day is then clamped to
        // February's maximum of 28 or 29.
        if (today > selectedDay) {
            c.add(Calendar.MONTH, 1); // increase month
            c.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(selectedDay, c.getActualMaximum(Calendar.DAY_OF_MONTH)))); // set selected date
            String date = mSDF.format(c.getTime()); // format
            return date;
        }

        // Otherwise the chosen day is today or still ahead this month, and it is capped at this
        // month's length. Example: on the 5th with day 20 chosen, the result is the 20th of the
        // current month.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        Date futureDate = new GregorianCalendar(year, month, Math.min(selectedDay, c.getActualMaximum(Calendar.DAY_OF_MONTH))).getTime();
        String date = mSDF.format(futureDate);
        return date;
    }

    public int getDaysInMonth() {
        return getAdapter().getCount();
    }

    /**
     * The padding uses a space rather than a zero, so day 5 becomes " 5".
     */
    public String getFormattedDayOfMonth() {
        // Pad to a width of two
        return String.format(Locale.getDefault(), "%2d", getCalendarDay());
    }

    public static final class DayAdapter extends ArrayAdapter<DateTime.Day> {

        public int selectedPosition;

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Inflate if layout is not provided
            convertView = super.getView(position, convertView, parent);

            // Set Child Elements
            TextView dayText = convertView.findViewById(android.R.id.text1);
            EnhancedImageView colorImage = convertView.findViewById(android.R.id.icon1);

            DateTime.Day day = getItem(position);
            if (day != null) {
                // This replaces the text the ArrayAdapter already put into text1 from the item's
                // toString.
                dayText.setText(day.value + "");
            }

            // Set Selected State
            convertView.setSelected(true);

            // Set Checked State Image
            colorImage.setImageResource(position == selectedPosition ? ColorResources.gizmoTeal : ColorResources.transparent);

            // Set Text Color
            int textColorId = position == selectedPosition ? ColorResources.gizmoWhite : ColorResources.gizmoBlack;
            // Only the cell at selectedPosition gets a teal image and white text; every other cell
            // is reset to a transparent image and black text, so recycled views never keep an old
            // highlight.
            dayText.setTextColor(ContextCompat.getColor(dayText.getContext(), textColorId));

            return convertView;
        }

        public DayAdapter(Context context, int resource, int textViewResourceId, DateTime.Day[] objects) {
            super(context, resource, textViewResourceId, objects);
        }
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder listener) {
        // The stored listener is notified at the end of every tap in performItemClick.
        dayPickedListener = listener;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            // The design tool shows day 20 selected as a sample.
            setSelectedCalendarDay(20);
        }

    }

    public DayInMonthPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Get Attributes
        int maxDaysInMonth = -1;
        int selectedDayOfMonth = -1;
        // The platform max and progress attributes serve as the day count and the preselected day;
        // when they are missing, the grid shows 31 days and no selection.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[] { android.R.attr.max, android.R.attr.progress }, 0, 0);
        try {
            maxDaysInMonth = a.getInt(0, 31);
            selectedDayOfMonth = a.getInt(1, -1);
        } finally {
            a.recycle();
        }

        // GridView Configuration
        setNumColumns(7);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        // Adapter Initialization
        setDaysInMonth(maxDaysInMonth);

        // Initial Selected Day
        setSelectedCalendarDay(selectedDayOfMonth);
    }

    private void setSelectedCalendarDay(int calendarDayOfMonth) {
        if (dayAdapter != null) {
            // Clamps the position to the range from -1 to the last position. Example with 31 days:
            // day 0 gives -1 (no selection), day 20 gives position 19, and day 40 gives position
            // 30.
            dayAdapter.selectedPosition = Math.min(dayAdapter.getCount() - 1, Math.max(-1, calendarDayOfMonth - 1));
            dayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Integer.MAX_VALUE >> 2 keeps the size inside the bits a MeasureSpec reserves for size,
     * because its top two bits hold the mode.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With wrap_content height, measure against a very large AT_MOST height so all rows are shown
        super.onMeasure(widthMeasureSpec,
                getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                        : heightMeasureSpec);
    }

    @Override
    public final boolean performItemClick(View view, int position, long id) {

        // The normal item click listener runs before the selection changes.
        boolean statusValue = super.performItemClick(view, position, id);

        // Update selected dayOfTask model
        setSelectedCalendarDay(position + 1);

        // Notify change, if handler is attached
        if (onChangeListener != null) {
            // The listener must be a ClickListenerA whose fragment is a TaskAddOrEditFragment;
            // otherwise these casts throw ClassCastException.
            TaskAddOrEditFragment tsoaFragment = (TaskAddOrEditFragment) ((ClickListenerA) onChangeListener).fragment;
            // While editing, only the save button is enabled; otherwise the form is applied to the
            // task straight away.
            if(tsoaFragment.editing) {
                //enable save button
                tsoaFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
            }
            else
            {
                tsoaFragment.applyFormToTask();
            }
            Logger2.debug("Selected DayOfMonth", getCalendarDay() + "");
            // Days 29 to 31, which some months lack, show the info banner, and any lower day
            // dismisses it.
            if (getCalendarDay() >= 29) {
                tsoaFragment.infoBanner.show();
            }
            else
            {
                tsoaFragment.infoBanner.manualDismiss();
            }
        }

        // Notify State Change, if Listener is attached
        if (dayPickedListener != null) {
            // This runs after the form update, so the listener sees the new selection.
            dayPickedListener.notifyStateChanged();
        }

        return statusValue;
    }

    /**
     * Select the day of the provided date, growing the number of days shown if needed
     * @param monthPickedDate null to clear the selection
     */
    public void setDayOfMonth(@Nullable Calendar monthPickedDate) {
        if (monthPickedDate == null) {
            // Day 0 maps to position -1, which clears the selection.
            setSelectedCalendarDay(0);
        } else {

            final int maxDaysInMonth = monthPickedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The grid only grows. Example: a 28-day grid given a March date is rebuilt with 31
            // days, while a 31-day grid given a February date keeps 31.
            if (getDaysInMonth() < maxDaysInMonth) {
                // Keep previous highest value
                setDaysInMonth(maxDaysInMonth);
            }

            setSelectedCalendarDay(monthPickedDate.get(Calendar.DAY_OF_MONTH));
        }
    }
    /**
     * Configure the maximum value (Limit: minimum 28, maximum 31)
     * @param daysInMonth the maximum day of month value
     */
    public void setDaysInMonth(int daysInMonth) {

        // Limit Start of month at 28 and End of month at 31
        daysInMonth = Math.min(31, Math.max(28, daysInMonth));

        // Set some days
        List<DateTime.Day> days = new ArrayList<>(daysInMonth);
        // The pre-increment yields values 1 through daysInMonth; for example, 30 gives days 1 to
        // 30.
        int day = 0;
        while (day < daysInMonth) {
            days.add(new DateTime.Day(++day));
        }

        // Create a new Adapter
        dayAdapter = new DayAdapter(getContext(), R.layout.layout_day_in_month_item, android.R.id.text1,
                days.toArray(new DateTime.Day[0]));
        // Each call builds a fresh adapter whose selectedPosition starts at 0, which is day 1.
        // Callers therefore set the selection again afterwards, as the constructor and
        // setDayOfMonth do.
        setAdapter(dayAdapter);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }
}

/*
 * A TimePicker that remembers a saved "HH:mm" snapshot and reports whether the shown time has
 * moved away from it, for the ChannelCallbacks change-tracking contract. The constructor gives the
 * platform picker a TimePickerForwarder built from this view. setOnTimeChangedListener and attach
 * add entries to a listener list instead of replacing a single listener. release stores the
 * current time as the baseline, isActive compares the shown time against it, and hasPending stays
 * true until release has run once.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ChannelCallbacks;
import unnamed.DrawableTranscoder;
import unnamed.Logger2;
import unnamed.TimeListenerWrapper;
import unnamed.TimePickerForwarder;

public class DecentTimePicker extends TimePicker implements ChannelCallbacks {

    /**
     * Listeners added through setOnTimeChangedListener and attach; the contains checks skip an
     * entry only when it equals one already present.
     */
    public final ArrayList<OnTimeChangedListener> listeners = new ArrayList<>();
    /**
     * Baseline in "HH:mm" form, written only by release; it is null until the first release.
     */
    public String savedTime;

    public DecentTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling super skips the override below, which would only append to the list; the
        // forwarder becomes the platform picker's one listener.
        super.setOnTimeChangedListener(new TimePickerForwarder(this));
    }

    //region ChannelCallbacks
    @Override
    public final boolean isActive() {
        // getTimeAsString never returns null, so with no saved baseline this returns true.
        String currentTime = getTimeAsString();
        if(savedTime == null)
            return currentTime != null;
        else
            return !savedTime.equals(currentTime);
    }

    @Override
    public final void release() {
        savedTime = getTimeAsString();
    }

    @Override
    public final boolean hasPending() {
        return savedTime == null;
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder drawables) {
        // A new wrapper is made on each call, so the contains check stops a duplicate only if
        // TimeListenerWrapper's equals treats two wrappers of the same transcoder as equal.
        final TimeListenerWrapper sc = new TimeListenerWrapper(drawables);
        if(!listeners.contains(sc)){
            listeners.add(sc);
        }
    }
    //endregion

    public final void setCurrentTime() {
        // Uses the device clock in the default time zone; only the hour and minute reach the
        // picker.
        Calendar calendar = Calendar.getInstance();
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
    }

    public void setTime(@NonNull Date time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            setHour(calendar.get(Calendar.HOUR_OF_DAY));
            setMinute(calendar.get(Calendar.MINUTE));
        } catch (Exception ex) {
            // Any exception is logged and swallowed, so the picker keeps whatever time it showed
            // before.
            Logger2.logException(ex, "setTime");
        }
    }

    @Override
    public int getHour() {
        return super.getHour();
    }

    @Override
    public int getMinute() {
        return super.getMinute();
    }

    @Override
    public void setHour(int hour) {
        super.setHour(hour);
    }

    @Override
    public void setMinute(int minute) {
        super.setMinute(minute);
    }

    @Override
    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        // The listener is added to the list and not handed to the platform picker, so earlier
        // listeners stay registered.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public long getTime() {
        // The date is today, and seconds and milliseconds keep the current clock's values, so two
        // calls a moment apart can differ even when the picker has not changed.
        Calendar calendar = Calendar.getInstance();

        int hour = getHour();
        int minute = getMinute();

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    public String getTimeAsString() {
        Locale locale = Locale.US;
        // For example, hour 7 and minute 5 give "07:05", and hour 14 with minute 30 gives "14:30".
        return getHourAsString() + ":" + getMinuteAsString();
    }

    private String getHourAsString() {
        int hour = getHour();
        StringBuilder sb = new StringBuilder();
        // Pads single digits to two places, so 0 to 9 become "00" to "09".
        if (hour < 10)
            sb.insert(0, '0');
        sb.append(hour);
        return sb.toString();
    }

    private String getMinuteAsString() {
        int minute = getMinute();
        StringBuilder sb =  new StringBuilder();
        if (minute < 10)
            sb.insert(0, '0');
        sb.append(minute);
        return sb.toString();
    }

    public static final int VERSION = 0;
}

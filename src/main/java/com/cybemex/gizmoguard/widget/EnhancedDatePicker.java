/*
 * A DatePicker that records a saved year, month and day and reports whether the shown date differs
 * from them, for ChannelCallbacks change tracking. onFinishInflate creates the listener list and
 * registers a DateChangedForwarder built from this picker with the platform picker. attach and
 * setOnDateChangedListener add to that list, so they need inflation to have finished first.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.ChannelCallbacks;
import unnamed.DateChangedForwarder;
import unnamed.DatePickerListener;
import unnamed.DrawableTranscoder;

public class EnhancedDatePicker extends DatePicker implements ChannelCallbacks {
    public ArrayList<OnDateChangedListener> listeners;
    /**
     * The saved date fields stay 0 until release runs, so isActive reports a change before that.
     */
    public int year;
    public int month;
    public int dayOfMonth;

    public EnhancedDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //region ChannelCallbacks
    @Override
    public final boolean isActive() {
        if(year != getYear())
            return true;
        // getMonth is zero-based, so the stored month is too.
        if(month != getMonth())
            return true;
        return dayOfMonth != getDayOfMonth();
    }

    @Override
    public final void release() {
        year = getYear();
        month = getMonth();
        dayOfMonth = getDayOfMonth();
    }

    @Override
    public final boolean hasPending() {
        // True only when the widget's year, month and day add up to zero.
        return getYear() + getMonth() + getDayOfMonth() == 0;
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder drawables) {
        final DatePickerListener sc = new DatePickerListener(drawables);
        // A new wrapper is made on each call, so the contains check stops a duplicate only if
        // DatePickerListener's equals matches an existing entry.
        if(!listeners.contains(sc))
            listeners.add(sc);
    }
    //endregion

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        listeners = new ArrayList<>();
        // Calling super skips the override below, which would only append to the list; the
        // forwarder becomes the platform picker's one listener.
        super.setOnDateChangedListener(new DateChangedForwarder(this));
    }

    @Override
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        // The listener is added to the list instead of replacing earlier ones.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static final int VERSION = 0;
}

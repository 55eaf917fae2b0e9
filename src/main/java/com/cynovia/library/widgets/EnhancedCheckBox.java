/*
 * A check box that sends each checked-change event to a list of listeners, and reports through the
 * ChannelCallbacks methods whether its checked state differs from a saved snapshot. attach wraps
 * the given DrawableTranscoder in a CheckListenerWrapper and adds it to the list. release saves
 * the current state and isActive compares against it, so isActive is true only between a toggle
 * and the next release. hasPending always returns false.
 */
package com.cynovia.library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;

import unnamed.ChannelCallbacks;
import unnamed.CheckListenerWrapper;
import unnamed.DrawableTranscoder;

@SuppressWarnings("WeakerAccess")
public class EnhancedCheckBox extends AppCompatCheckBox implements ChannelCallbacks {

    @SuppressWarnings("CanBeFinal")
    public ArrayList<CompoundButton.OnCheckedChangeListener> checkedChangeListeners;

    @SuppressWarnings("unused")
    public EnhancedCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public static final int INITIAL_VALUE = 0;

    public boolean lastCheckedState;

    @Override
    public final void attach(@NonNull final DrawableTranscoder callback) {
        final CheckListenerWrapper checkHandler = new CheckListenerWrapper(callback, 1);

        // The list and the single dispatching superclass listener are created here only if they do
        // not exist yet.
        if (checkedChangeListeners == null) {
            checkedChangeListeners = new ArrayList<CompoundButton.OnCheckedChangeListener>();
            super.setOnCheckedChangeListener((button, checked) -> {
                for (CompoundButton.OnCheckedChangeListener listener : checkedChangeListeners) {
                    listener.onCheckedChanged(button, checked);
                }
            });
        }
        // contains uses equals, so whether a second attach with the same callback is skipped
        // depends on how CheckListenerWrapper defines equality.
        if (!checkedChangeListeners.contains(checkHandler)) {
            checkedChangeListeners.add(checkHandler);
        }
    }

    @Override
    public final boolean hasPending() {
        return false;
    }

    @Override
    public final boolean isActive() {
        // Example: the saved state is false and the box is now checked, so this returns true;
        // after release both are true and it returns false.
        return lastCheckedState != isChecked();
    }

    @Override
    public final void release() {
        lastCheckedState = isChecked();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Empty text is filled only while a layout pass is running; otherwise the inflated text is
        // left as it is.
        if (isInLayout() && TextUtils.isEmpty(getText())) {
            setText("radio-button");
        }
        refreshDrawableState();

        // Created after super.onFinishInflate. The checked-change listener is installed through
        // super.
        this.checkedChangeListeners = new ArrayList<CompoundButton.OnCheckedChangeListener>();
        // Fans the change out to every listener registered on the check box, in list order.
        super.setOnCheckedChangeListener((button, checked) -> {
            for (CompoundButton.OnCheckedChangeListener listener : checkedChangeListeners) {
                listener.onCheckedChanged(button, checked);
            }
        });
    }
}

/*
 * A radio group that filters its change callback and pools its children for the ChannelCallbacks
 * contract. setOnCheckedChangeListener stores the caller's listener and routes events through
 * internalListener, which forwards them only while eventPropagation is true. After inflation,
 * every child is gathered into one DrawableTranscoder, and isActive, release, hasPending and
 * attach all delegate to it.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.ChannelCallbacks;
import unnamed.DrawableTranscoder;
import unnamed.GroupListenerWrapper;

public class EnhancedRadioGroup extends RadioGroup implements ChannelCallbacks {

    public RadioGroup.OnCheckedChangeListener userCheckedListener;

    public boolean eventPropagation = true;

    public DrawableTranscoder checkedHelper;

    public EnhancedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final RadioGroup.OnCheckedChangeListener internalListener = (group, checkedId) -> {
        // The caller's listener hears of a change only while events propagate.
        if (eventPropagation && userCheckedListener != null) {
            userCheckedListener.onCheckedChanged(group, checkedId);
        }
    };

    @Override
    public boolean isActive() {
        // checkedHelper is built in onFinishInflate, so this and the other three delegating
        // methods need inflation to have finished.
        return checkedHelper.anyActive();
    }

    @Override
    public void release() {
        checkedHelper.clearAll();
    }

    @Override
    public boolean hasPending() {
        return checkedHelper.allIdle();
    }

    @Override
    public void attach(@NonNull DrawableTranscoder helper) {
        checkedHelper.gifTranscoder = new GroupListenerWrapper(helper, 1);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ArrayList<ChannelCallbacks> list = new ArrayList<>(getChildCount());
        ChannelCallbacks checker;

        for (int i = 0 ; i < getChildCount() ; ++i) {
            // Each child is cast, so every child must implement ChannelCallbacks or inflation
            // throws ClassCastException.
            checker = (ChannelCallbacks) getChildAt(i);
            if (checker != null)
                list.add(checker);
        }

        checkedHelper = new DrawableTranscoder(list.toArray(new ChannelCallbacks[0]));
    }

    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.userCheckedListener = listener;
        // A null listener removes the internal one, so no events are relayed at all.
        super.setOnCheckedChangeListener(listener == null ? null : internalListener);
    }

    public void set_eventPropagation(boolean eventPropagation) {
        // false silences the caller's listener while the group still changes its checked button.
        this.eventPropagation = eventPropagation;
    }

}

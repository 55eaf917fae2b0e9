/*
 * A toggle button used as one segment of a choice group. It keeps a baseline checked state for
 * ChannelCallbacks change tracking, and its position state (none, single, first, middle or last)
 * is merged into its drawable state. A state-list background can then draw connected or separate
 * segment shapes. The group sets the position through setPositionState, which refreshes the
 * drawable state so onCreateDrawableState adds the matching flags.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;

import unnamed.ChannelCallbacks;
import unnamed.CheckListenerWrapper;
import unnamed.DrawableTranscoder;

public class EnhancedChoice extends AppCompatToggleButton implements ChannelCallbacks {
    public boolean initialChecked;
    /**
     * Starts as None; onCreateDrawableState also resets it to None if it was set to null.
     */
    public PositionState positionState = PositionState.None;

    /**
     * Each array lists all four position attributes, positive for the one that applies and negated
     * for the others; None negates all four.
     */
    public enum PositionState {
        None(
            new int[] {
                -android.R.attr.state_single,
                -android.R.attr.state_first,
                -android.R.attr.state_middle,
                -android.R.attr.state_last
            }),
        Single(
            new int[] {
                android.R.attr.state_single,
                -android.R.attr.state_first,
                -android.R.attr.state_middle,
                -android.R.attr.state_last
            }),
        First(
            new int[] {
                -android.R.attr.state_single,
                android.R.attr.state_first,
                -android.R.attr.state_middle,
                -android.R.attr.state_last
            }),
        Middle(
            new int[] {
                -android.R.attr.state_single,
                -android.R.attr.state_first,
                android.R.attr.state_middle,
                -android.R.attr.state_last
            }),
        Last(
            new int[] {
                -android.R.attr.state_single,
                -android.R.attr.state_first,
                -android.R.attr.state_middle,
                android.R.attr.state_last
            });

        private final int[] _states;
        PositionState(int[] states){
            _states = states;
        }
        @SuppressWarnings("WeakerAccess")
        public int[] getStates(){
            return _states;
        }
    }

    public PositionState get_positionState() {
        return positionState;
    }

    public void setPositionState(PositionState state){
        positionState = state;
        // Forces onCreateDrawableState to run again, so the background redraws for the new
        // position.
        refreshDrawableState();
    }

    public EnhancedChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The checked state from XML becomes the first baseline for isActive.
        initialChecked = isChecked();
    }

    @Override
    public final boolean isActive() {
        // True only when the checked state differs from the baseline; release moves the baseline.
        return initialChecked != isChecked();
    }

    @Override
    public final void release() {
        initialChecked = isChecked();
    }

    @Override
    public final boolean hasPending() {
        // A toggle always has a value, so it never reports pending input.
        return false;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Reserve room for the four position states merged below
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 4);

        if(positionState == null)
            positionState = PositionState.None;

        mergeDrawableStates(drawableState, positionState.getStates());
        return drawableState;
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder drawables) {
        // The button holds a single checked-change listener, so this replaces any listener set
        // earlier, including the one EnhancedChoiceGroup installs, and a later call replaces this
        // one.
        setOnCheckedChangeListener(new CheckListenerWrapper(drawables, 0));
    }

    public static final int VERSION = 0;
}

/*
 * Turns a group of choices into a stepped progress selector: touching a choice and dragging across
 * others checks that choice and every one before it, then reports its index to a listener.
 * onFinishInflate takes the first four children as panels, collects the choices and starts at
 * index 0. onInterceptTouchEvent sets dragging when a press lands on a choice, so onTouchEvent
 * receives the rest of the gesture. onTouchEvent maps each pointer position to a choice through
 * findChoiceAt and passes it to selectChoice, which rewrites every checked flag and then calls
 * refreshPositionStates to shape the checked run.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.Logger2;

/**
 * A choice group in which a choice and all choices before it are checked together,
 * selected by touching or dragging across the choices.
 */
public final class ProgressChoiceGroup extends EnhancedChoiceGroup {

    /**
     * Called during the progression, specially when the value is changed
     */
    public interface OnChangeListener {
        /**
         * progress is the index of the choice under the pointer when a move or a lift is handled;
         * the call is also made on a lift outside every choice.
         */
        void onChange(int progress);
    }

    /**
     * Set when a press starts on a choice and cleared only by a lift or cancel in onTouchEvent;
     * while it is set, onInterceptTouchEvent takes every event from the children.
     */
    public boolean dragging;
    public OnChangeListener onChangeListener;
    /**
     * Filled from the first four children in onFinishInflate; any of them may be null when the
     * group has fewer children, and showPanel skips null ones.
     */
    public View firstPanel, secondPanel, thirdPanel, fourthPanel;

    protected ProgressChoiceGroup() {
        super(null,null);
    }

    public ProgressChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Iterate the items in the choices array and changes its position state.
     */
    @Override
    public final void refreshPositionStates() {
        // Walks from the last choice back to the first. The highest checked choice becomes Last,
        // or Single at index 0, and every choice before it becomes Middle, or First at index 0,
        // whatever its own flag. Choices after it keep their state. With four choices and 0 to 2
        // checked: 3 is untouched, 2 is Last, 1 is Middle and 0 is First. If nothing is checked,
        // no state changes.
        int size = choices.size();
        boolean startBreak = false;

        for (int i = size -1; i > -1; i--) {
            EnhancedChoice choice = choices.get(i);
            if(!startBreak) {
                startBreak = choice.isChecked();
                if(startBreak) {
                    if(i == 0) {
                        choice.setPositionState(EnhancedChoice.PositionState.Single);
                    } else {
                        choice.setPositionState(EnhancedChoice.PositionState.Last);
                    }
                }
            }
            else {
                if(i == 0) {
                    choice.setPositionState(EnhancedChoice.PositionState.First);
                } else {
                    choice.setPositionState(EnhancedChoice.PositionState.Middle);
                }
            }
        }
    }

    /**
     * The specified choice and all items before it will become checked.
     */
    public final void selectChoice(EnhancedChoice choice) {
        if(choice == null) return;

        // A position of -1, as List.indexOf reports for a choice outside the group, leaves every
        // choice unchecked.
        final int position = choices.indexOf(choice);

        for (int i = 0; i < choices.size(); i++) {
            // Example: position 2 among five choices checks 0, 1 and 2 and unchecks 3 and 4.
            boolean checked = i <= position;
            choices.get(i).setChecked(checked);
        }
        refreshPositionStates();
    }

    public final void showPanel(@Nullable View view) {
        // Each panel is shown only when it is the given view, and passing null hides all four.
        // INVISIBLE keeps their layout space, so the group's size does not change between panels.
        if(firstPanel != null) firstPanel.setVisibility(firstPanel == view ? View.VISIBLE : View.INVISIBLE);
        if(secondPanel != null) secondPanel.setVisibility(secondPanel == view ? View.VISIBLE : View.INVISIBLE);
        if(thirdPanel != null) thirdPanel.setVisibility(thirdPanel == view ? View.VISIBLE : View.INVISIBLE);
        if(fourthPanel != null) fourthPanel.setVisibility(fourthPanel == view ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Bitmap bitmap1 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        showPanel(firstPanel);
        super.dispatchDraw(canvas1);

        Bitmap bitmap2 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        showPanel(thirdPanel);
        super.dispatchDraw(canvas2);

        Bitmap bitmap3 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas3 = new Canvas(bitmap3);
        showPanel(secondPanel);
        super.dispatchDraw(canvas3);

        new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        throw null;
    }

    /**
     * Tells which child of an EnhancedChoiceGroup the specified coordinates lie within
     */
    @Nullable
    public final EnhancedChoice findChoiceAt(MotionEvent motionEvent) {
        // Compares the event's raw screen coordinates with each choice's on-screen bounds, edges
        // included, and returns the first match in list order. A touch between choices or outside
        // the group yields null.
        for (int i = 0; i < choices.size(); i++) {
            EnhancedChoice item = choices.get(i);
            int x = Math.round(motionEvent.getRawX());
            int y = Math.round(motionEvent.getRawY());
            int[] location = new int[2];
            item.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int width = item.getWidth();
            int height = item.getHeight();
            if(x >= left && x <= left + width && y >= top && y <= top + height) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        firstPanel = getChildAt(0);
        secondPanel = getChildAt(1);
        thirdPanel = getChildAt(2);
        fourthPanel = getChildAt(3);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Cleared first so choices holds only what collectChoices adds.
        choices.clear();
        collectChoices(this);
        // Starts with only the first choice checked, if the group has any.
        setProgress(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        EnhancedChoice hitChoice = findChoiceAt(motionEvent);
        final int action = motionEvent.getAction();

        switch (action){
            case MotionEvent.ACTION_DOWN:
                Logger2.log("ACTION_DOWN", "item: %s", hitChoice != null ? String.valueOf(choices.indexOf(hitChoice)) : "none");
                // Only a press on a choice starts a drag. Once dragging is set this method returns
                // true, so the rest of the gesture goes to onTouchEvent instead of the children.
                if(hitChoice != null) {
                    dragging = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                Logger2.log("ACTION_CANCEL", "item: %s", hitChoice != null ? String.valueOf(choices.indexOf(hitChoice)) : "none");
                break;

            case MotionEvent.ACTION_UP:
                Logger2.log("ACTION_UP", "item: %s", hitChoice != null ? String.valueOf(choices.indexOf(hitChoice)) : "none");
                break;

            case MotionEvent.ACTION_MOVE:
                Logger2.log("ACTION_MOVE", "item: %s", hitChoice != null ? String.valueOf(choices.indexOf(hitChoice)) : "none");
                break;
        }

        return dragging || super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        EnhancedChoice choice = findChoiceAt(motionEvent);
        final int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors from taking the gesture while the user drags across choices.
                // Returning true keeps the move and up events coming here.
                requestDisallowInterceptTouchEvent(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                // Moves over gaps between choices are ignored, which keeps the last selection.
                if (choice != null) {
                    selectChoice(choice);

                    // invoke change event
                    if (onChangeListener != null) {
                        int index = choices.indexOf(choice);
                        onChangeListener.onChange(index);
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                // A lift outside every choice makes selectChoice return early, so the checks stay
                // as the last move left them, yet the listener below still fires.
                selectChoice(choice);
                requestDisallowInterceptTouchEvent(false);

                // invoke change event
                if (onChangeListener != null) {
                    int index = choices.indexOf(choice);
                    onChangeListener.onChange(index);
                }
                dragging = false;
                return true;

            case MotionEvent.ACTION_CANCEL:
                // A cancel applies the choice under the pointer but does not notify the listener.
                selectChoice(choice);
                dragging = false;
                return true;
        }

        return true;
    }

    /**
     * Checks the choice at the given index and all choices before it.
     *
     * @param value index of the choice; values outside the choices are ignored.
     */
    public void setProgress(int value) {
        // Only indices 0 to size - 1 are accepted; with five choices, 5 or -1 does nothing.
        final boolean isNumberValid =  value > -1 && (value < choices.size());
        EnhancedChoice choice  = isNumberValid ? choices.get(value) : null;

        if(choice != null){
            // performClick runs the choice's click handling first. selectChoice then sets every
            // checked flag, so the final states do not depend on what the click did.
            choice.performClick();
            selectChoice(choice);
            refreshPositionStates();
        }
    }

    public void setOnChangeListener(OnChangeListener value) {
        onChangeListener = value;
    }
}

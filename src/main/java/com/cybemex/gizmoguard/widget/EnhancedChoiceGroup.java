/*
 * A LinearLayout that groups EnhancedChoice toggles found anywhere among its descendants. When the
 * layout attribute is set, the constructor inflates that layout into the group. onFinishInflate
 * collects the choices, gives each one a listener that enforces single selection when configured,
 * and recomputes position states so runs of checked choices are drawn as joined segments. Change
 * tracking is delegated to a DrawableTranscoder built from the direct children that implement
 * ChannelCallbacks. isActive, release, hasPending and attach dereference that transcoder, so they
 * need onFinishInflate to have run first.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleableRes;
import androidx.appcompat.R;

import java.util.ArrayList;

import unnamed.ChannelCallbacks;
import unnamed.DrawableTranscoder;
import unnamed.GroupListenerWrapper;

public class EnhancedChoiceGroup extends LinearLayout implements ChannelCallbacks {
    public enum SelectionMode{
        SingleSelection,
        MultipleSelection,
        ProgressSelection
    }

    public interface OnChangeListener{
        void onChange(EnhancedChoice choice);
    }
    /**
     * Filled in depth-first order by collectChoices; list index is the position used by
     * setCheckedByPosition and getFirstChecked_byPosition.
     */
    public final ArrayList<EnhancedChoice> choices;
    public OnChangeListener changeListener;
    public DrawableTranscoder transcoder;

    public SelectionMode selectionMode = SelectionMode.SingleSelection;

    @LayoutRes
    @ViewDebug.ExportedProperty(category = "drawing")
    public int layoutId = -1;

    public EnhancedChoiceGroup(Context context, AttributeSet attrs){
        super(context, attrs);
        choices = new ArrayList<>();

        // Array order fixes the indices read below: 0 is layout and 1 is singleSelection.
        @StyleableRes int[] attributes = {
                android.R.attr.layout,
                com.google.android.material.R.attr.singleSelection
        };

        // switchStyle is only the default style attribute for resolving these two values.
        final int defStyle = R.attr.switchStyle;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attributes, defStyle, 0);
        try {
            layoutId = a.getResourceId(0, 0);
            boolean single = a.getBoolean(1, false);
            // singleSelection defaults to false, so a group without it allows multiple selection;
            // ProgressSelection is never chosen here.
            selectionMode = single ? SelectionMode.SingleSelection : SelectionMode.MultipleSelection;
        } finally {
            a.recycle();
        }

        // getResourceId returns 0 when the attribute is absent, so layoutId is 0 or an id here and
        // the -1 check also covers the field's initial value.
        if(layoutId != 0 && layoutId != -1){
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(layoutId, null);
            if (view != null) {
                removeAllViews();
                addView(view);
            }
        }
    }

    @Override
    public final boolean isActive() {
        return transcoder.anyActive();
    }

    @Override
    public final void release() {
        transcoder.clearAll();
    }

    @Override
    public final boolean hasPending() {
        return transcoder.allIdle();
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder drawables) {
        transcoder.gifTranscoder = new GroupListenerWrapper(drawables, 0);
    }

    public final void collectChoices(@NonNull final ViewGroup group) {
        for(int i = 0; i < group.getChildCount(); i++){
            View view = group.getChildAt(i);

            if(view instanceof ViewGroup) {
                // Nested containers are searched recursively, so choices inside inner layouts are
                // included, in the order they appear.
                collectChoices((ViewGroup) view);
            }
            else if(view instanceof EnhancedChoice) {
                EnhancedChoice group_node = (EnhancedChoice) view;
                choices.add(group_node);
            }
        }
    }

    public void refreshPositionStates() {
        // One choice is handled separately because, with wrap-around, it would be its own checked
        // neighbour on both sides and get Middle instead of Single.
        if(choices.size() == 1) {
            EnhancedChoice first = choices.get(0);
            first.setPositionState(first.isChecked() ? EnhancedChoice.PositionState.Single
                    : EnhancedChoice.PositionState.None);
        }
        else {
            // Example with four choices checked as [yes, yes, no, yes]: index 0 has left 3 and
            // right 1 both checked, so Middle; index 1 has left checked and right not, so Last;
            // index 2 is None; index 3 has left unchecked and right 0 checked, so First.
            for (int i = 0; i < choices.size(); i++) {
                EnhancedChoice item = choices.get(i);
                if(!item.isChecked()) {
                    item.setPositionState(EnhancedChoice.PositionState.None);
                }
                else {
                    // Neighbours wrap around at both ends of the list
                    int lIndex = i == 0 ? choices.size() - 1 : i - 1;
                    int rIndex = i == choices.size() - 1 ? 0 : i + 1;

                    EnhancedChoice lItem = choices.get(lIndex);
                    EnhancedChoice rItem = choices.get(rIndex);

                    boolean leftChecked = lItem.isChecked();
                    boolean rightChecked = rItem.isChecked();

                    if(!leftChecked && !rightChecked) {
                        item.setPositionState(EnhancedChoice.PositionState.Single);
                    }
                    else if(leftChecked && rightChecked) {
                        item.setPositionState(EnhancedChoice.PositionState.Middle);
                    }
                    else if(leftChecked) {
                        item.setPositionState(EnhancedChoice.PositionState.Last);
                    }
                    else {
                        item.setPositionState(EnhancedChoice.PositionState.First);
                    }
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Clearing first keeps a repeated inflate from adding every choice twice.
        choices.clear();
        collectChoices(this);
        for(int i = 0; i < choices.size(); i++){
            EnhancedChoice groupNode = choices.get(i);
            // Every choice gets a listener bound to this group, replacing any listener it had: in
            // single selection a checked choice unchecks the others, and the group's listener hears
            // of each change.
            groupNode.setOnCheckedChangeListener((button, checked) -> {
                // Unchecking each other choice runs that choice's own listener too, so
                // changeListener hears about each choice that was turned off before it hears about
                // the one turned on.
                if (checked && selectionMode == SelectionMode.SingleSelection) {
                    for (EnhancedChoice other : choices) {
                        if (other != button && other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                refreshPositionStates();
                if (changeListener != null) {
                    changeListener.onChange((EnhancedChoice) button);
                }
            });
        }

        // Sets positions for the checked states that came from XML before any user change.
        refreshPositionStates();

        ArrayList<ChannelCallbacks> controls = new ArrayList<>(getChildCount());
        // Only direct children are checked, so choices nested in inner layouts are not part of the
        // transcoder even though they are in choices.
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if(view instanceof ChannelCallbacks) {
                controls.add((ChannelCallbacks)view);
            }
        }

        transcoder = new DrawableTranscoder(controls.toArray(new ChannelCallbacks[0]));
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        changeListener = onChangeListener;
    }

    /**
     * Each setChecked call runs the listeners from onFinishInflate, so changeListener is told of
     * the changes.
     */
    public void setCheckedByPosition(int position) {
        EnhancedChoice item = null;
        if(position >= 0 && position < getChoiceCount()) {
            item = choices.get(position);
        }

        if(item != null) {
            item.setChecked(true);
        }

        // In single selection, an out-of-range position such as -1 unchecks every choice; in
        // multiple selection it changes nothing.
        if(selectionMode == SelectionMode.SingleSelection) {
            for (int i = 0; i < choices.size(); i++) {
                EnhancedChoice choice = choices.get(i);
                if(choice != item) {
                    choice.setChecked(false);
                }
            }
        }

        refreshPositionStates();
    }

    public void setCheckedByPosition(ArrayList<Integer> positions) {

    }

    public void setCheckedByReference(@IdRes int id) {

    }

    public void setCheckedByReference(ArrayList<Integer> ids) {

    }

    public int getChoiceCount() {
        return choices.size();
    }

    public int getFirstChecked_byPosition() {
        for(int i = 0; i < choices.size(); i++) {
            if(choices.get(i).isChecked()) {
                return i;
            }
        }

        // -1 means no choice is checked, including when the group has none.
        return -1;
    }

    public ArrayList<EnhancedChoice> get_items() {
        // Returns the group's own list, so any change a caller makes to it changes the group.
        return choices;
    }

    public static final int VERSION = 0;
}

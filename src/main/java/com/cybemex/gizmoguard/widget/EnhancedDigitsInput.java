/*
 * A row of single-digit EditText children used together as one numeric code entry. onFinishInflate
 * collects every child into inputs and gives each the same TextWatcher and key listener. Those
 * listeners move focus forward after a digit is typed and back on delete, using moveFocusNext and
 * moveFocusPrevious, which both wrap around the list. getValueAsString joins the digits, and
 * setError marks the fields that are still empty. inputs is empty until onFinishInflate runs, so
 * the other methods find no fields before then.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.AppFlags;

public class EnhancedDigitsInput extends LinearLayout {

    /**
     * Filled in child order in onFinishInflate; this order is the order in which digits are joined
     * and focus moves.
     */
    public ArrayList<EnhancedInputEditText> inputs;

    public final TextWatcher digitWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int removed, int added) {

            // afterTextChanged trims a field to one character, which fires further change calls.
            // Example: a field holding 3 gets a 5 typed, giving 35, and this returns early on
            // length 2. afterTextChanged then clears the field (removed 2, added 0, so nothing
            // happens here) and appends 5. That last call adds one character and moves focus to
            // the next field.
            if (s.length() > 1) return;

            if (added > 0) {
                moveFocusNext();
            } else if (removed <= 0) {
                moveFocusPrevious();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Keeps only the last typed character, so each field ends up holding at most one
            // digit.
            if (editable.length() > 1) {
                String s = editable.toString().substring(editable.length() - 1);
                editable.clear();
                editable.append(s);
            }
        }
    };

    public final OnKeyListener keyListener = (view, keyCode, keyEvent) -> {
        // Only key-down is handled; the matching key-up falls through and returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            AppCompatEditText current = (AppCompatEditText) view;
            String value = (current == null || current.getText() == null) ? null :
                    current.getText().toString();

            // handle only delete key (previous focus)
            if (keyCode == KeyEvent.KEYCODE_DEL && current != null) {

                // Delete on an empty field steps back and clears the previous digit; on a filled
                // field it clears only that digit, and focus stays put.
                if(current.getText() == null || current.getText().length() <= 0) {
                    EditText change = moveFocusPrevious();
                    if(change != null) change.setText(null);
                } else {
                    current.setText(null); // remove current value
                }

                // Returning true consumes the delete, so the EditText does not also delete text by
                // itself.
                return true;
            }
        }

        return false;
    };

    public EnhancedDigitsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.editTextStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {

        setOrientation(HORIZONTAL);

        // The capacity of 6 only sizes the list; the real count is the number of children added in
        // onFinishInflate.
        inputs = new ArrayList<>(6);
    }

    public final void moveFocusNext() {

        for (int i = 0; i < inputs.size(); i++) {
            if (inputs.get(i).hasFocus()) {
                // Focus wraps: with six fields, focus on index 5 moves to (5 + 1) % 6 = 0, the
                // first field. Nothing happens if no field has focus.
                inputs.get((i + 1) % inputs.size()).requestFocus(); // request focus for next item
                break;
            }
        }
    }

    public final EnhancedInputEditText moveFocusPrevious() {

        for (int i = 0; i < inputs.size(); i++) {
            if (inputs.get(i).hasFocus()) {
                // Adding size before the modulo keeps the index non-negative. From index 0 with
                // six fields, (0 + 6 - 1) % 6 = 5, the last field. The method returns null when no
                // field has focus.
                EnhancedInputEditText previous = inputs.get((i + inputs.size() - 1) % inputs.size());
                previous.requestFocus(); // request focus for previous item
                return previous;
            }
        }

        return null;
    }

    /**
     * Concatenates all the values in the inputs and emits them as a String
     */
    public String getValueAsString() {

        // Returns null when there are no fields, such as before onFinishInflate, but an empty
        // string when fields exist and are all blank.
        if (inputs.size() < 1) return null; // sanity check

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < inputs.size(); i++) {
            AppCompatEditText input = inputs.get(i);
            String value = (input.getText() == null) ? null : input.getText().toString();
            // Empty fields are skipped rather than kept as gaps, so fields holding 1, nothing and
            // 3 give "13".
            if (!TextUtils.isEmpty(value)) {
                result.append(value);
            }
        }

        return result.toString();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // setup children
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be an EnhancedInputEditText; any other child type throws
            // ClassCastException here.
            inputs.add((EnhancedInputEditText) getChildAt(i));
        }

        // initialize listeners, etc
        for (EnhancedInputEditText item : inputs) {
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setOnKeyListener(keyListener);
            item.addTextChangedListener(digitWatcher);
            if(AppFlags.isDotHintEnabled()) item.setHint("\u00B7"); // do a bullet point
        }

        // In the layout editor each hint becomes the field's index (0, 1, 2 and so on), replacing
        // any dot hint set above.
        if (isInEditMode()) {
            int counter = 0;
            for (EnhancedInputEditText item : inputs) {
                item.setHint("" + counter);
                counter++;
            }
        }
    }

    public void setError(@StringRes int resId){
        setError(getResources().getString(resId));
    }

    /**
     * Used for triggering an error to show on inputs without text
     * */
    public void setError(@Nullable CharSequence charSequence){
        for(int i = 0; i < inputs.size(); i++){
            EnhancedInputEditText item = inputs.get(i);
            // A null message clears the error on every field; a non-null message is set only on
            // empty fields and leaves filled fields unchanged.
            if(charSequence == null) {
                // always reset the input to null
                item.setError(charSequence);
            }
            else {
                String input = item.getText() == null ? null : item.getText().toString();
                // only show errors on empty fields
                if(TextUtils.isEmpty(input)) {
                    item.setError(charSequence);
                }
            }
        }
        refreshDrawableState(); // force a draw
    }
}

/*
 * A horizontal row of single-digit EnhancedInputEditText children, collected after inflation. Each
 * child gets a number keyboard, a shared key listener and one shared text watcher. The watcher
 * moves focus to the next field as a digit is typed and spreads pasted multi-character text over
 * the following fields. getValueAsString and setValueFromString convert between the fields and one
 * string, and errors are shown only on fields that are still empty. The gravity and digit style
 * come from the attributes and theme.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;

import java.util.ArrayList;

import unnamed.DigitKeyListener;
import unnamed.ViewStyleApplier;

public class EnhancedInputDigitsGroup extends LinearLayout {
	
	public static final int DEFAULT_INDEX = 0;
	
	@StyleRes
	public int digitStyle;
	public boolean reverseOrder;
	public ArrayList<EnhancedInputEditText> digitViews;
	
	public final DigitKeyListener keyListener = new DigitKeyListener(this);

	public EnhancedInputDigitsGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, R.attr.editTextStyle);
	}
	
	public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		setOrientation(HORIZONTAL);
		digitViews = new ArrayList<>(6);
		TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs,
				new int[]{
						android.R.attr.gravity,
						com.cybemex.gizmopal.R.attr.digitInputStyle
				},
		        defStyleAttr, DEFAULT_INDEX);
		try {
			int gravity = styledAttributes.getInt(DEFAULT_INDEX, -1);
			// True only when the gravity attribute was given and contains every bit of the
			// relative horizontal mask.
			reverseOrder = -1 != gravity && (Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == (Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity));
			// Index 1 of the requested attributes is digitInputStyle; 0 when it is not set.
			digitStyle = styledAttributes.getResourceId(1, DEFAULT_INDEX);
		} finally {
			styledAttributes.recycle();
		}
	}

	public final TextWatcher digitWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Multi-character text is left for afterTextChanged, which splits it.
            if (s.length() > 1) {
                return;
            }
            // A change that removed characters leaves focus in place; a change that neither added
            // nor removed any moves focus back.
            if (count <= DEFAULT_INDEX) {
                if (before > DEFAULT_INDEX) {
                    return;
                }
                focusPrevious();
            } else {
                // Typing into the last field clears focus from
                // the parent instead of advancing.
                if (!digitViews.isEmpty() && digitViews.get(digitViews.size() - 1).hasFocus()) {
                    ((View) getParent()).clearFocus();
                    return;
                }
                for (int i = 0; i < digitViews.size(); i++) {
                    if (digitViews.get(i).hasFocus()) {
                        // Because the last field returned above, the modulo never wraps here; with
                        // 4 fields, focus at index 1 moves to index 2.
                        digitViews.get((i + 1) % digitViews.size()).requestFocus();
                        break;
                    }
                }
            }
        }
        @Override
        public final void afterTextChanged(Editable s) {
            // Pasting "1234" into field 0 clears it, and appending "1" re-enters onTextChanged,
            // which moves focus to field 1. Field 1 then gets "234" and repeats the same steps
            // down the row.
            if (s.length() > 1) {
                String first = s.toString().substring(0, 1);
                String remainder = s.length() > 1 ? s.toString().substring(1) : null;
                s.clear();
                s.append(first);
                if (null != remainder && !remainder.isEmpty()) {
                    View focusView = getFocusedChild();
                    if (focusView instanceof EditText) {
                        ((EditText) focusView).setText(remainder);
                    }
                }
            }
        }
    };
	
	/**
	 * Wraps from the first field to the last, and returns null when no field has focus.
	 */
	public final EnhancedInputEditText focusPrevious() {
		for (int i = 0; i < digitViews.size(); i++) {
			if (digitViews.get(i).hasFocus()) {
				EnhancedInputEditText view = digitViews.get((i + digitViews.size() - 1) % digitViews.size());
				view.requestFocus();
				return view;
			}
		}
		return null;
	}
	
	/**
	 * Empty fields are skipped, so "1", "", "3" gives "13"; positions are not kept.
	 */
	public String getValueAsString() {
		if (digitViews.isEmpty()) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < digitViews.size(); i++) {
			EnhancedInputEditText view = digitViews.get(i);
			String value = null == view.getText() ? null : view.getText().toString();
			if (!TextUtils.isEmpty(value)) {
				builder.append(value);
			}
		}
		return builder.toString();
	}
	
	/**
	 * A null error clears every field, while a non-null error is set only on empty fields.
	 */
	public void setError(@Nullable CharSequence error) {
		for (int i = 0; i < digitViews.size(); i++) {
			EnhancedInputEditText view = digitViews.get(i);
			if (null == error) {
				view.setError(error);
			} else {
				String value = null == view.getText() ? null : view.getText().toString();
				if (TextUtils.isEmpty(value)) {
					view.setError(error);
				}
			}
		}
		refreshDrawableState();
	}
	
	public void setError(@StringRes int resId) {
		setError(getResources().getString(resId));
	}
	
	public final void setShowSoftInputOnFocus(boolean show) {
		for (EnhancedInputEditText digitField : digitViews) {
			digitField.setShowSoftInputOnFocus(show);
		}
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		int count = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// Every child must be an EnhancedInputEditText, or this cast throws.
			EnhancedInputEditText digitView = (EnhancedInputEditText) getChildAt(i);
			digitViews.add(digitView);
		}
		for (EnhancedInputEditText digitView : digitViews) {
			digitView.setInputType(InputType.TYPE_CLASS_NUMBER);
	        digitView.setOnKeyListener(keyListener);
	        digitView.addTextChangedListener(digitWatcher);
	        if (isInEditMode()) {
		        // In the layout preview the hints number the fields 0, 1, 2 and so on.
		        digitView.setHint(count + "");
		        count++;
	        }
	        if (isInEditMode()) {
		        // The preview uses a fixed style; at runtime the digitStyle resolved from the
		        // attributes is applied.
		        new ViewStyleApplier(digitView).applyStyle(com.cybemex.gizmopal.R.style.SingleDigitInput);
	        } else {
		        new ViewStyleApplier(digitView).applyStyle(digitStyle);
	        }
		}
	}

	public void setValueFromString(String input) {
		for (int i = 0; i < digitViews.size(); i++) {
			EnhancedInputEditText digitView = digitViews.get(i);
			// One character per field; with 4 fields, "12" fills the first two and clears the
			// rest, and extra characters are dropped.
			digitView.setText(null != input && input.length() > i ? input.substring(i, i + 1) : null);
		}
	}
}

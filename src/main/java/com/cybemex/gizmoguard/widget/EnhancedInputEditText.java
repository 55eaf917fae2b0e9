/*
 * A text input that implements the shared field callbacks. release remembers the trimmed value,
 * isActive reports an edit since then, hasPending reports an empty Editable, and attach installs
 * an EmptyTextWatcher for a validator. Errors go through an ErrorIndicator, and the locked flag
 * and an active indicator add custom drawable states. Focus listeners build up in a list and one
 * internal dispatcher fans them out.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import unnamed.AttrRes;
import unnamed.ChannelCallbacks;
import unnamed.DrawableIds;
import unnamed.DrawableTranscoder;
import unnamed.ErrorIndicator;
import unnamed.PasswordRules;
import unnamed.StyleableIds;

public class EnhancedInputEditText extends TextInputEditText implements ChannelCallbacks {

	/**
	 * These states are merged into the drawable state so backgrounds can style locked and
	 * error-highlighted fields.
	 */
	public static final int[] HIGHLIGHTED_STATE_SET = {AttrRes.state_highlighted};
	public static final int[] LOCKED_STATE_SET = {AttrRes.state_locked};
	
	public ErrorIndicator errorIndicator;
	public PasswordRules helper;
	public boolean locked;
	public String lastValue;
	public ArrayList<View.OnFocusChangeListener> focusListeners;

	public EnhancedInputEditText(Context context) {
		super(context);
		initialize(context, null);
	}

	public EnhancedInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	@Override
	public final boolean isActive() {
		String currentValue = null == getText() ? null : getText().toString().trim();
		if (null == lastValue) {
			// Before any release, any non-blank text counts as active; after one, trimmed values
			// are compared, so lastValue "ab" and text " ab " are not active.
			return !TextUtils.isEmpty(currentValue);
		}
		return !lastValue.equals(getValue());
	}

	@Override
	public final void release() {
		lastValue = getValue();
	}

	@Override
	public final boolean hasPending() {
		// Null text is not pending, and whitespace such as " " is not pending either, because this
		// check does not trim.
		return null != getText() && TextUtils.isEmpty(getText().toString());
	}

	/**
	 * Called from initialize in every constructor; subclasses override it and run before their own
	 * fields are set.
	 */
	public void configureInput() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		addTextChangedListener(new TextWatcher() {
			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (TextUtils.isEmpty(s)) {
					clearErrorOnEmpty();
				}
			}
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public final void afterTextChanged(Editable s) {}
		});
	}

	@SuppressLint({"NewApi", "InlinedApi"})
	public final void initialize(Context context, AttributeSet attrs) {
		// The indicator is created before configureInput, so setError and clearErrorOnEmpty can
		// use it from then on.
		errorIndicator = new ErrorIndicator(this, DrawableIds.ic_error_info);
		// With null attrs from the one-argument constructor, locked falls back to false.
		TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.EnhancedTextInputLayout, 0, 0);
		try {
			locked = styledAttributes.getBoolean(StyleableIds.EnhancedTextInputLayout_state_locked, false);
		} finally {
			styledAttributes.recycle();
		}
		configureInput();
	}

	public final void clearErrorOnEmpty() {
		if (null != errorIndicator) {
			errorIndicator.setMessage(null);
		}
		refreshDrawableState();
	}

	@NonNull
	public String getValue() {
		return null == getText() ? "" : getText().toString().trim();
	}

	@Override
	public final void attach(@NonNull DrawableTranscoder validator) {
		addTextChangedListener(new EmptyTextWatcher(validator));
	}
	
	@Override
	public final int[] onCreateDrawableState(int extraSpace) {
		// Two extra slots are reserved for the two custom states that may be merged.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
		if (locked) {
			mergeDrawableStates(drawableState, LOCKED_STATE_SET);
		}
		if (null != errorIndicator && errorIndicator.active) {
			mergeDrawableStates(drawableState, HIGHLIGHTED_STATE_SET);
		}
		return drawableState;
	}
	
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// After each measure the indicator is refreshed with its current active flag.
		errorIndicator.updateState(errorIndicator.active);
	}
	
	@Override
	public void setError(@Nullable CharSequence error) {
		errorIndicator.setMessage(error);
		refreshDrawableState();
	}
	
	public void setError(@StringRes int error) {
		errorIndicator.setMessage(getResources().getString(error));
		refreshDrawableState();
	}
	
	public void setStateLocked(boolean locked) {
		// The drawable state is refreshed only when the flag actually changes.
		if (locked != this.locked) {
			this.locked = locked;
			refreshDrawableState();
		}
	}
	
	public final View.OnFocusChangeListener focusDispatcher = new View.OnFocusChangeListener() {
		@Override
		final public void onFocusChange(final View view, final boolean hasFocus) {
			if (null != focusListeners && !focusListeners.isEmpty()) {
				// Every registered listener runs in the order added; null entries are skipped.
				for (View.OnFocusChangeListener l : focusListeners) {
					if (null != l) {
						l.onFocusChange(view, hasFocus);
					}
				}
			} else if (null != getOnFocusChangeListener()) {
				getOnFocusChangeListener().onFocusChange(view, hasFocus);
			}
		}
	};
	
	@Override
	public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
		// Listeners build up instead of replacing each other, and the same listener is not added
		// twice. The dispatcher is installed only when no listener is set yet.
		if (null == focusListeners) {
			focusListeners = new ArrayList<>();
		}
		if (!focusListeners.contains(listener)) {
			focusListeners.add(listener);
		}
		if (null == getOnFocusChangeListener()) {
			super.setOnFocusChangeListener(focusDispatcher);
		}
	}
}

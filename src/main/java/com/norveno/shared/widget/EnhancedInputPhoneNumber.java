/*
 * Single-line phone number field that shows errors through an ErrorIndicator and exposes two extra
 * drawable states, locked and highlighted, for styling. The locked flag comes from XML or
 * setStateLocked, and highlighted comes from the indicator. Both are merged in
 * onCreateDrawableState, so each change is followed by refreshDrawableState. validate checks the
 * text with the phone formatter, set writes a PhoneNumber's formatLastTen text, and the typed
 * getters wrap the current text. Focus listeners are collected in a list and fanned out by one
 * dispatcher, so several can be registered; the ChannelCallbacks methods only store the
 * transcoder.
 */
package com.norveno.shared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import unnamed.AttrRes;
import unnamed.ChannelCallbacks;
import unnamed.DrawableIds;
import unnamed.DrawableTranscoder;
import unnamed.ErrorIndicator;
import unnamed.PhoneNumber;
import unnamed.StyleableIds;
import unnamed.ValidationTextWatcher;
import unnamed.TextConstants;

public class EnhancedInputPhoneNumber extends AppCompatAutoCompleteTextView
        implements ChannelCallbacks
{
    public final static int[] HIGHLIGHTED_STATE_SET = new int[]
            { AttrRes.state_highlighted };

    public final static int[] LOCKED_STATE_SET = new int[]
            { AttrRes.state_locked };

    public boolean locked;

    public DrawableTranscoder transcoder;

    public ArrayList<OnFocusChangeListener> focusListeners;
    /**
     * Installed as the view's only real focus listener; it calls every registered listener in
     * order, skipping null entries.
     */
    public final OnFocusChangeListener focusDispatcher = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (focusListeners == null || focusListeners.isEmpty()) {
                if (getOnFocusChangeListener() != null)
                    getOnFocusChangeListener().onFocusChange(v, hasFocus);

                return;
            }

            for (final OnFocusChangeListener listener : focusListeners) {
                if (listener != null)
                    listener.onFocusChange(v, hasFocus);
            }
        }
    };

    public final ErrorIndicator error;

    public EnhancedInputPhoneNumber(Context context, AttributeSet attrs) {
        super(context, attrs);

        error = new ErrorIndicator(this, DrawableIds.ic_error_info);

        TypedArray arr =
                context.getTheme().obtainStyledAttributes(attrs, StyleableIds.EnhancedTextInputLayout, 0, 0);

        try {
            // The locked state is read from the EnhancedTextInputLayout styleable, resolved
            // through the theme, and defaults to unlocked.
            this.locked = arr.getBoolean(StyleableIds.EnhancedTextInputLayout_state_locked, false);
        }
        finally {
            arr.recycle();
        }

        this.setMaxLines(1);
        this.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        this.addTextChangedListener(new ValidationTextWatcher(this));
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void release()
    {
    }

    @Override
    public final boolean hasPending() {
        // True only when the text is present and empty; one typed character makes it false.
        return this.getText() != null && TextUtils.isEmpty(this.getText().toString());
    }

    public final boolean validate()
    {
        // Clears any earlier error first, so a passing check leaves no message showing.
        this.setError(null);
        String entry = getText().toString();

        TextConstants.TextValue value = PhoneNumber.PHONE_FORMATTER.validate(entry);
        // The validator returns a message when the entry is invalid; a set value is shown as the
        // error and fails validation.
        if (value.isSet()) {
            setError(value.getText());
            return false;
        }

        return true;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace)
    {
        // Two extra slots are reserved, one for each custom state, so the merges below have room.
        int[] state = super.onCreateDrawableState(extraSpace + 2);
        if (locked) {
            View.mergeDrawableStates(state, LOCKED_STATE_SET);
        }

        // error is still null while the superclass constructor runs, so this check keeps a state
        // build made from there from dereferencing it.
        if (error != null && error.highlighted) {
            View.mergeDrawableStates(state, HIGHLIGHTED_STATE_SET);
        }

        return state;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the indicator's current highlighted flag after each measure pass.
        error.setHighlighted(error.highlighted);
    }

    @Override
    public void setError(@Nullable CharSequence errorText) {
        // Routes errors to the indicator instead of TextView's own error handling, then refreshes
        // drawable state so the highlighted state is re-evaluated.
        error.setError(errorText);
        refreshDrawableState();
    }

    public void setError(@StringRes int resId)
    {
        final String errorText = getResources().getString(resId);
        error.setError(errorText);
        refreshDrawableState();
    }

    public void setErrorInfoRes(@DrawableRes int resId) {
        error.iconResId = resId;
        refreshDrawableState();
    }

    public void setStateLocked(boolean locked) {
        // Drawable state is refreshed only on a real change.
        if (locked != this.locked) {
            this.locked = locked;
            refreshDrawableState();
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Registered listeners are kept in a list instead of replacing each other; an equal
        // listener is added only once, and the dispatcher is installed the first time.
        if (focusListeners == null)
            focusListeners = new ArrayList<>();

        if (!focusListeners.contains(l))
            focusListeners.add(l);

        if (getOnFocusChangeListener() == null)
            super.setOnFocusChangeListener(focusDispatcher);
    }

    public void set(@Nullable PhoneNumber value)
    {
        // Any shown error is cleared before the new value goes in.
        if (error != null) error.setError(null);
        refreshDrawableState();

        // Null empties the field.
        if (value == null)
        {
            super.setText(null);
            return;
        }

        super.setText(value.formatLastTen());
    }

    @Nullable
    public PhoneNumber getNullableTypedValue() {
        if (getText() == null)
            return null;

        // The trimmed text is wrapped, so an empty field still yields a PhoneNumber, not null.
        final String number = getText().toString().trim();
        return new PhoneNumber(number);
    }

    @NonNull
    public PhoneNumber getTypedValue() {
        // Unlike getNullableTypedValue, the text is not trimmed, and missing text passes null into
        // PhoneNumber.
        final String number = (getText() == null)
                ? null
                : getText().toString();

        return new PhoneNumber(number);
    }

}

/*
 * Tracks whether a text field was empty before each edit, and after the edit tells the validator's
 * empty-state listener when emptiness has flipped either way. Every edit then ends with the
 * validator notifying its state change, so validation is refreshed even when emptiness stays the
 * same.
 */
package com.cybemex.gizmoguard.widget;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.DrawableTranscoder;
import unnamed.EmptyStateListener;

/**
 * A {@link TextWatcher} implementation, used to watch for changes in underlying data by dispatching notifications to configured validators.
 */
public final class EmptyTextWatcher implements TextWatcher {
	public final DrawableTranscoder validator;
	public EmptyTextWatcher(final DrawableTranscoder validator) {
		this.validator = validator;
	}
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		// Runs before every change, so wasEmpty always describes the text just before the edit
		// that afterTextChanged will see.
		wasEmpty = null == s || s.toString().isEmpty();
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public final void afterTextChanged(final Editable s) {
		boolean isEmpty = null == s || s.toString().isEmpty();
		if (wasEmpty != isEmpty) {
			// The listener gets the validator's own isEmpty result, not this field's isEmpty.
			boolean state = validator.isEmpty();
			EmptyStateListener listener = (EmptyStateListener) validator.emptyStateListener;
			if (null != listener) {
				listener.onEmptyStateChanged(state);
			}
		}
		validator.notifyStateChanged();
	}

	public boolean wasEmpty;
}

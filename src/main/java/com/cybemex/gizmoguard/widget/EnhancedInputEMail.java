/*
 * An email field that replaces the base input setup with a single-line email keyboard, whitespace
 * and name filters, and an error that clears when typing starts into an empty field. isValid
 * checks that the field is non-empty and that its text matches an address pattern, and
 * getTypedValue returns the trimmed text.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import unnamed.AppContext;
import unnamed.NoWhitespaceInputFilter;
import unnamed.NameInputFilter;
import unnamed.StringIds;
import unnamed.TextConstants;
import unnamed.TrimmedString;

/**
 * An extended {@link EnhancedInputEditText} implementation for handling EMail entry, including type-specific validation to ensure proper address format.
 */
public class EnhancedInputEMail extends EnhancedInputEditText {

	/**
	 * The local part is dot-separated runs without brackets, separators, whitespace, @ or quotes,
	 * or else a quoted string. After @ come one or more such labels, each ending in a dot, and a
	 * final label of at least two characters.
	 */
	private final static String VALID_EMAIL_PATTERN = "^(([^<>()\\[\\].,;:\\s@\"]+(\\.[^<>()\\[\\].,;:\\s@\"]+)*)|(\".+\"))@(([^<>()\\[\\].,;:\\s@\"]+\\.)+[^<>()\\[\\].,;:\\s@\"]{2,})$";
	
	public EnhancedInputEMail(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final void configureInput() {
		// Runs from the superclass initializer during construction, so it must not rely on
		// instance fields of this class.
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setMaxLines(1);
        setSingleLine(true);
		addTextChangedListener(new TextWatcher() {
			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (TextUtils.isEmpty(s)) {
					setError(null);
				}
			}
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public final void afterTextChanged(Editable s) {}
		});
		setFilters(new InputFilter[] {new NoWhitespaceInputFilter(), new NameInputFilter()});
	}
	
	public final boolean isValid() {
		setError(null);
		String value = getText().toString();
		// Only whether a message is set matters; either failure shows error_hint_email on the
		// field.
		TextConstants.TextValue error = TextUtils.isEmpty(value)
				? new TextConstants.TextValue("Please enter your email address.")
				: (!Pattern.compile(VALID_EMAIL_PATTERN, Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE).matcher(value).matches()
					? new TextConstants.TextValue(AppContext.getInstance().getString(StringIds.error_invalid_email_formatting))
						: TextConstants.EMPTY);
		if (error.isSet()) {
			setError(StringIds.error_hint_email);
			return false;
		}
		return true;
	}

	public TrimmedString getTypedValue() {
		// Text is trimmed before wrapping; null text is passed on as null.
		return TrimmedString.ofNullable((null == getText() ? null : getText().toString().trim()));
	}
}

/*
 * A single-line password field built on EnhancedInputEditText. configureInput sets its input type,
 * filter, error icon and rule helper. validatePassword checks the text against a strength pattern,
 * and matchesPassword compares it with a second field for confirmation. Both checks clear the
 * error first and set a new one only on failure, so each call leaves the field showing the latest
 * result.
 */
package com.cybemex.gizmoguard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import unnamed.DrawableIds;
import unnamed.PasswordInputFilter;
import unnamed.PasswordRules;
import unnamed.PasswordValue;
import unnamed.StringIds;
import unnamed.TextConstants;

public class EnhancedInputPassword extends EnhancedInputEditText {

    public EnhancedInputPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void configureInput() {
        errorIndicator.iconResId = DrawableIds.ic_error_info_shifted;
        setMaxLines(1);
        // ORs in the password variation so any input-type flags already set are kept.
        setInputType(getInputType()
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the edit, so the error clears as soon as typing starts in
                // an empty field.
                if (TextUtils.isEmpty(s))
                    EnhancedInputPassword.this.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setFilters replaces every filter installed earlier with this single one.
        setFilters(new InputFilter[]{new PasswordInputFilter()});
        helper = new PasswordRules();
    }

    public boolean validatePassword() {
        setError(null);

        // 8 to 20 characters with at least one digit, one upper case letter and one special character
        TextConstants.TextValue errorMessage;
        // matches needs the whole text to fit: 'Abcdefg1!' (9 chars, a digit, a capital, '!')
        // passes, while 'abcdefg1!' fails for lacking a capital.
        if (!getText().toString()
                .matches("((?=.*\\d)(?=.*[A-Z])(?=.*[!@#$*?\\-/:;\\(\\)&\\\"\\.,'\\[\\]{}%^+=_|~<>\\\\]).{8,20})")) {
            errorMessage = new TextConstants.TextValue(StringIds.error_hint_password);
        } else {
            errorMessage = TextConstants.EMPTY;
        }

        if (errorMessage.isSet()) {
            setError(errorMessage.getText());
            return false;
        }

        return true;
    }

    public boolean matchesPassword(EnhancedInputPassword other) {
        setError(null);

        String password = getValue();
        // An empty first field returns false without setting any error.
        if (TextUtils.isEmpty(password))
            return false;

        String otherPassword = other.getValue();

        if (!password.equals(otherPassword)) {
            setError(StringIds.error_hint_password_confirmation);
            return false;
        }

        return true;
    }

    public PasswordValue getTypedValue() {
        // The text is trimmed here, whereas validatePassword checks the untrimmed text.
        String st = getText() == null ? null : getText().toString().trim();
        if (st == null)
            return null;

        return new PasswordValue(st);
    }

}

/*
 * Checks a phone-number string and returns an error hint or an empty success value.
 */
package unnamed;

import android.text.TextUtils;

public final class PhoneNumberValidator implements TextConstants {

    public final TextValue validate(String value) {
        if(TextUtils.isEmpty(value)){return new TextValue(StringIds.error_hint_phone_number);};

        // If digitsOnly keeps just the digits, "(555) 123-4567" leaves 10 digits and passes, while
        // "+1 555 123 4567" leaves 11 and fails.
        String cleaned = PhoneNumber.digitsOnly(value);
        if (TextUtils.isEmpty(cleaned)){return new TextValue(StringIds.error_hint_phone_number);};
        if (cleaned.length() != 10){return new TextValue(StringIds.error_hint_phone_number);};

        // The no-argument TextValue stands for success; every failure carries the same
        // phone-number error hint.
        return new TextValue();
    }
}

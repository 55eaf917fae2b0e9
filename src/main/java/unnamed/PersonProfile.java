/*
 * Holds a person's profile: first and last name, photo URL, a calendar date, height in inches,
 * weight in pounds, notes, an active flag and a blood type. Height and weight are formatted with
 * the default locale, and toString joins them with the name, date and blood-type label.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class PersonProfile {
    public com.norveno.shared.helpers.Date_Time.CalendarDate dateTime;
    public enum BloodType {
        UNKNOWN("Don't know"),
        A_NEG("A-"),
        A_POS("A+"),
        B_NEG("B-"),
        B_POS("B+"),
        AB_NEG("AB-"),
        AB_POS("AB+"),
        ZERO_NEG("0-"),
        ZERO_POS("0+");

        private final String _label;

        BloodType(String label) {
            _label = label;
        }

        public final String getLabel() {
            return _label;
        }

        /**
         * Exact constant names such as AB_POS are checked first. Short forms like "ab+" are then
         * matched case-insensitively against the whole string. Null, empty or unrecognised text
         * returns UNKNOWN.
         */
        public static BloodType parseValue(String name) {
            if (!TextUtils.isEmpty(name)) {
                for (BloodType type : values()) {
                    if (type.name().contentEquals(name)) {
                        return type;
                    }
                }
                if (name.matches("[Aa]-")) {
                    return A_NEG;
                }
                if (name.matches("[Aa]\\+")) {
                    return A_POS;
                }
                if (name.matches("[Bb]-")) {
                    return B_NEG;
                }
                if (name.matches("[Bb]\\+")) {
                    return B_POS;
                }
                if (name.matches("[Aa][Bb]-")) {
                    return AB_NEG;
                }
                if (name.matches("[Aa][Bb]\\+")) {
                    return AB_POS;
                }
                // Type O accepts the digit zero or the letter O in either case, so both "O-" and
                // "0-" give ZERO_NEG.
                if (name.matches("[0Oo]-")) {
                    return ZERO_NEG;
                }
                if (name.matches("[0Oo]\\+")) {
                    return ZERO_POS;
                }
            }
            return UNKNOWN;
        }
    }
    public int heightInches;
    public String notes;
    public int weightPounds;

    public boolean isActive;
    public BloodType bloodType;
    public String lastName;
    public String firstName;
    public String photoUrl;

    public final String heightText() {
        // Integer division splits the total. For example, 70 inches gives 5 ft with 70 - 60 = 10
        // left over, so the text is "5 ft 10 inch".
        int ft = heightInches / 12;
        return String.format(Locale.getDefault(), "%d ft %d inch", ft, (heightInches - ft * 12));
    }

    public final String weightText() {
        return String.format(Locale.getDefault(), "%d lbs", weightPounds);
    }

    @Override
    @NonNull
    public final String toString() {
        // Both dateTime and bloodType must be set, or this throws a NullPointerException.
        return this.firstName + " " + this.lastName +
                " (" + this.dateTime.toString() + ") " + this.heightText() + ", " +
                this.weightText() + ", " + this.bloodType.getLabel();
    }
}

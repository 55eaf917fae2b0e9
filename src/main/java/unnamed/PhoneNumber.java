/*
 * Parcelable phone number with an optional country code and a number string; the String
 * constructor drops dots and trims. Static helpers strip non-digits to check validity (at least 10
 * digits) and to compare numbers. Two formatters cut the digits to ten, one keeping the last ten
 * and the other the first ten, then put dots after the third and sixth digit. Only the country
 * code and number are parceled, in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PhoneNumber implements Parcelable {
    /**
     * Ten zeros, so it passes isValid with exactly 10 digits.
     */
    public static final PhoneNumber ZERO_PHONE = new PhoneNumber("0000000000");
    public static final PhoneNumberValidator PHONE_FORMATTER = new PhoneNumberValidator();
    public static final Parcelable.Creator<PhoneNumber> CREATOR = new Parcelable.Creator<PhoneNumber>() {
        @Override
        public final PhoneNumber createFromParcel(Parcel source) {
            // Uses the empty int constructor so number is set only from the parcel. Country code is read
            // before number, the same order writeToParcel uses.
            PhoneNumber phoneNumber = new PhoneNumber(0);
            phoneNumber.countryCode = source.readString();
            phoneNumber.number = source.readString();
            return phoneNumber;
        }

        @Override
        public final PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
    public String countryCode = null;
    public String number = null;

    public PhoneNumber(@Nullable String str) {
        String str2;
        if (str != null) {
            // For example, " 555.123.4567 " becomes "5551234567", while dashes or spaces inside
            // the string stay.
            str2 = str.replace(".", "").trim();
        } else {
            str2 = str;
        }
        this.number = str2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String formatLastTen() {
        int length;
        String str = this.number;
        // A null or empty number gives null here, whereas formatNumber gives an empty string.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String digitsOnly = digitsOnly(str);
        // Keeps the last ten digits, so 15551234567 becomes 5551234567.
        if (digitsOnly.length() > 10) {
            length = digitsOnly.length();
            digitsOnly = digitsOnly.substring(length - 10);
        }
        // The pattern needs at least seven digits: 5551234567 becomes 555.123.4567, and shorter
        // input comes back undotted.
        return digitsOnly.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "$1.$2.$3");
    }

    @NonNull
    public static String formatNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String digitsOnly = digitsOnly(str);
        // Keeps the first ten digits instead, so 15551234567 becomes 1555123456 and formats as
        // 155.512.3456.
        if (digitsOnly.length() > 10) {
            digitsOnly = digitsOnly.substring(0, 10);
        }
        return digitsOnly.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "$1.$2.$3");
    }

    @NonNull
    public final String getDigits() {
        String str = this.number;
        if (str == null) {
            return "";
        }
        // Any separators left in number are dropped from the result.
        return str.replaceAll("[^\\d]", "");
    }

    @Override
    @NonNull
    public final String toString() {
        String str = this.number;
        return str == null ? "" : str;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryCode);
        dest.writeString(this.number);
    }

    public static boolean isValid(@Nullable PhoneNumber phoneNumber) {
        // Only digits are counted, so "(555) 123-4567" passes with 10, and more than 10 digits
        // also passes.
        if (phoneNumber == null || phoneNumber.getDigits().length() < 10) {
            return false;
        }
        return true;
    }

    /**
     * Leaves both fields null, and toString then returns an empty string.
     */
    public PhoneNumber() {
    }

    public static boolean samePhoneNumber(@Nullable PhoneNumber phone0, @Nullable PhoneNumber phone1) {
        if (phone0 == null || phone1 == null) {
            return false;
        }
        // Compares digit strings only, so formatting and country code are ignored; a null on
        // either side gives false, even when both are null.
        return phone0.getDigits().contentEquals(phone1.getDigits());
    }

    @NonNull
    public static String digitsOnly(@Nullable String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^\\d]", "");
    }

    /**
     * Leaves country code and number null for the parcel creator to fill.
     */
    public PhoneNumber(int i) {
    }
}

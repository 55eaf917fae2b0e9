package unnamed;

import androidx.room.TypeConverter;

/**
 * Room converter for phone-number columns (mdn, phoneNumber): the number is stored as its text.
 */
public class MdnConverter {

    @TypeConverter
    public static PhoneNumber toMdn(String value) {
        return value == null ? null : new PhoneNumber(value);
    }

    @TypeConverter
    public static String fromMdn(PhoneNumber phoneNumber) {
        return phoneNumber == null ? null : phoneNumber.number;
    }
}

/*
 * Six logging levels numbered 0 to 5, each with a display label and a description. Static lookups
 * map an int to its level by scanning values(), and the Room converters store a level as its int.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

public enum LogLevel {
    DISABLED(0, "Disabled", "(Default)"),
    BASIC(1, "Basic", "device/server communication only."),
    ADDITIONAL(2, "Location", "module logging. (basic) (1 + 2 )"),
    DETAILED(3, "Detailed", "- Critical logging information from all modules (1 + 2 + Others)"),
    DETAILED_LOCATION(4, "Detailed + Location", "(All) – Including third party applications installed on the Apps."),
    DETAILED_MODEM(5, "Detailed + Location + Modem logs", "– Including logcat and modem logs");

    private final String description;
    private final String label;
    private final int value;

    LogLevel(int i, String str, String str2) {
        this.value = i;
        this.label = str;
        this.description = str2;
    }

    public static String getLevelAsString(int levelValue) {
        LogLevel level = valueOf(levelValue);
        if (level == null) {
            // A number with no matching level, such as 9, displays as "Unknown".
            return "Unknown";
        }
        return level.getLabel();
    }

    @TypeConverter
    public static LogLevel getValueFromInt(int value) {
        for (LogLevel level : values()) {
            if (level.getValue() == value) {
                return level;
            }
        }
        return null;
    }

    @TypeConverter
    public static int getValueToInt(LogLevel logLevel) {
        // A null level is stored as DETAILED's value 3, so a null written through this converter
        // reads back as DETAILED.
        if (logLevel == null) {
            return DETAILED.getValue();
        }
        return logLevel.getValue();
    }

    @Nullable
    @TypeConverter
    public static LogLevel valueOf(int value) {
        // This int overload sits beside the enum's own valueOf(String). It returns null rather
        // than throwing on an unknown number.
        for (LogLevel level : values()) {
            if (level.getValue() == value) {
                return level;
            }
        }
        return null;
    }

    @NonNull
    public final String getDescription() {
        return this.description;
    }

    @NonNull
    public final String getLabel() {
        return this.label;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    @NonNull
    public final String toString() {
        // Joins the label and description with a space, so BASIC prints "Basic device/server
        // communication only."
        return this.label + " " + this.description;
    }
}

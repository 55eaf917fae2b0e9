/*
 * Holds one int id for each named array, such as day, month, hour, relationship and
 * permission-level lists, for other code to look up.
 */
package unnamed;

public final class ArrayResourceIds {
    /**
     * The fields are public static and not final, so any code can reassign them; the values rise
     * in the alphabetical order of the field names, with gaps between some of them.
     */
    public static int am_pm_array = 2130903040;
    public static int american_week_short = 2130903041;
    public static int contact_relationship_array = 2130903048;
    public static int days_long = 2130903051;
    public static int days_long_european = 2130903052;
    public static int gender_array = 2130903060;
    public static int hour_array = 2130903063;
    public static int letter_tile_colors = 2130903065;
    public static int minute_array = 2130903068;
    public static int month_array = 2130903069;
    public static int month_week = 2130903070;
    public static int months_char = 2130903071;
    public static int months_short = 2130903072;
    /**
     * The seven permission_level arrays take consecutive values from 2130903073 to 2130903079.
     */
    public static int permission_level_array_none = 2130903073;
    public static int permission_level_array_none_caller = 2130903074;
    public static int permission_level_array_none_caller_buddy = 2130903075;
    public static int permission_level_array_none_caller_caregiver = 2130903076;
    public static int permission_level_array_none_caller_caregiver_guardian = 2130903077;
    public static int permission_level_array_none_caregiver = 2130903078;
    public static int permission_level_array_none_caregiver_guardian = 2130903079;
    public static int relationship_array = 2130903085;
    public static int week_short = 2130903097;
}

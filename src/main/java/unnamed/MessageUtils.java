/*
 * Static helpers with no shared state: they compare version strings of the form digits, one
 * letter, digits; convert "HH:mm" text into minutes, a Calendar, 12-hour text or a PM flag; decode
 * a decimal weekday bitmask; pick an emoji name table by device model; find, index and select
 * DeviceMediaEntity items by key; and format dp, byte sizes and picker times. isVersionNewer
 * splits both versions at the position findSingleLetterIndex returns. getMessageImageNames takes
 * its names from getEmojiList or getDwEmojiList, and both lists are rebuilt on every call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Has no fields, so each method depends only on its arguments plus, for dpToPx, the system display
 * metrics.
 */
public final class MessageUtils {
    /* -----------------  VERSION HELPERS ------------------------------------------------ */
    public static boolean isVersionNewer(String current, String other) {
        // current is given bare, such as "3b7", while other carries a prefix ending at its first
        // underscore, such as "x_3a9". Each path where findSingleLetterIndex rejects either
        // version returns false.
        int currentLetterIndex = findSingleLetterIndex(current);
        // findSingleLetterIndex never returns 0, so this test only catches its -1.
        if (currentLetterIndex <= 0) {
            return false;
        }
        else {
            // Only text after the first underscore is compared, so an other with no underscore
            // gives false even when the rest is well formed.
            int separatorIndex = other.indexOf("_");
            if (separatorIndex < 0) {
                return false;
            }
            else {
                // The + 1 skips the underscore itself, so "x_3a9" leaves "3a9".
                String otherVersion = other.substring(separatorIndex + 1);
                int otherLetterIndex = findSingleLetterIndex(otherVersion);
                if (otherLetterIndex <= 0) {
                    return false;
                }
                else {
                    // The letter is the only one in an alphanumeric string and sits at neither
                    // end, so major and minor are non-empty digit runs; parseInt below fails only
                    // on a run too long for an int.
                    String currentMajor = current.substring(0, currentLetterIndex);
                    String currentMinor = current.substring(currentLetterIndex + 1);
                    String currentLetter = current.substring(currentLetterIndex, currentLetterIndex + 1);
                    String otherMajor = otherVersion.substring(0, otherLetterIndex);
                    String otherMinor = otherVersion.substring(otherLetterIndex + 1);
                    String otherLetter = otherVersion.substring(otherLetterIndex, otherLetterIndex + 1);
                    // A major difference decides on its own. With equal majors, a larger current
                    // minor wins; otherwise the lowercased letters are compared, and a later
                    // current letter wins even when its minor is smaller. Trace "3b7" against
                    // "x_3a9": majors tie at 3, 7 is not above 9, but 'b' is above 'a', so the
                    // result is true. "3a7" against "x_3a7" gives false, so an equal version does
                    // not count as newer.
                    return Integer.parseInt(currentMajor) == Integer.parseInt(otherMajor) ?
                            (!(Integer.parseInt(currentMinor) <= Integer.parseInt(otherMinor)) ? true :
                                    (!(currentLetter.toLowerCase().charAt(0) <= otherLetter.toLowerCase().charAt(0)) ? true : false)) :
                            Integer.parseInt(currentMajor) > Integer.parseInt(otherMajor);
                }
            }
        }
    }

    // Index of the only letter in an alphanumeric string, or -1 if there is none, more than one, or it is at either end.
    public static int findSingleLetterIndex(String value) {
        // Null, empty and all-digit input contain no letter, so they return -1 before the regex
        // runs.
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        else if (TextUtils.isDigitsOnly(value)) {
            return -1;
        }
        else {
            // Rejects any character outside ASCII letters and digits, such as "3.b7" or "3 b7", so
            // the text around the letter is pure digits.
            if (!Pattern.compile("^[a-zA-Z0-9]+$").matcher(value).find()) {
                return -1;
            }
            else {
                int letterCount = 0;
                int letterIndex = -1;

                for (int index = 0; index < value.length(); ++index) {
                    char character = value.charAt(index);
                    // 65–90 and 97–122 are the codes of 'A'–'Z' and 'a'–'z'. The loop runs to the
                    // end so that a second letter still gets counted.
                    if (character >= 65 && character <= 90 || character >= 97 && character <= 122) {
                        ++letterCount;
                        letterIndex = index;
                    }
                }

                int result;
                // Traces: "12b3" has one letter at index 2 and returns 2; "ab3" counts two letters
                // and returns -1.
                if (letterCount > 1) {
                    result = -1;
                }
                else {
                    result = letterIndex;
                    // A letter at index 0 would leave isVersionNewer no major part, and one at the
                    // end would leave no minor part, so both return -1; "b12" and "12b" fail here.
                    if (letterIndex == 0) {
                        result = -1;
                    }
                    else if (letterIndex == value.length() - 1) {
                        result = -1;
                    }
                }

                return result;
            }
        }
    }

    /* ---------------- TIME / STRING HELPERS -------------------------------------------- */
    public static boolean isPmTime(String time) {
        // split drops trailing empty strings, so "12:" yields one part and returns false. An hour
        // part of 12 or more, as in "12:30" or "23:05", gives true; "9:15" gives false.
        String[] parts = time.split(":");
        boolean isPm;
        if (parts.length == 2 && TextUtils.isDigitsOnly(parts[0]) && Integer.parseInt(parts[0]) >= 12) {
            isPm = true;
        }
        else {
            isPm = false;
        }

        return isPm;
    }

    /**
     * Parses mask as a decimal integer, writes it in binary and maps the seven bits left to right
     * onto Weekday.values() positions 0 to 6. The bit worth 64 maps to position 0 and the bit
     * worth 1 to position 6. For example, "65" becomes 1000001 and gives positions 0 and 6. A
     * non-numeric mask makes parseInt throw.
     */
    public static ArrayList toWeekdays(String mask) {
        int value = Integer.parseInt(mask);
        StringBuilder bits = new StringBuilder(Integer.toString(value, 2));

        // Binary text has no leading zeros, so padding is what keeps positions aligned: without it
        // "5" (101) would map to positions 0 and 2 instead of 4 and 6. The 49 below is the code of
        // '1'.
        while(bits.length() < 7) {
            bits.insert(0, "0");
        }

        ArrayList weekdays = new ArrayList();

        for(int index = 0; index < bits.length(); ++index) {
            if (bits.charAt(index) == 49) {
                weekdays.add(DateTime.Weekday.values()[index]);
            }
        }

        return weekdays;
    }

    /**
     * Reads the system Resources, so no Context is needed. Scales by densityDpi over the 160 dpi
     * baseline and rounds to a whole pixel: at 480 dpi, 10 dp gives 3.0 × 10 = 30.0.
     */
    public static float dpToPx(float dp) {
        return (float)Math.round(Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F * dp);
    }

    /**
     * Returns the position of the first entity whose key matches key character for character. It
     * returns 0 when key is null, when ignoreKey is true or when nothing matches, and also for a
     * match at the head.
     */
    public static int indexOfKey(List<DeviceMediaEntity> list, @Nullable String key, boolean ignoreKey) {
        if (key != null && !ignoreKey) {
            for(int index = 0; index < list.size(); ++index) {
                if (list.get(index).getKey().contentEquals(key)) {
                    return index;
                }
            }
        }

        return 0;
    }

    /**
     * Turns 24-hour "HH:mm" text into 12-hour text with no AM/PM marker; isPmTime gives that
     * separately. Input that does not split into exactly two parts returns "", and the minute part
     * is copied as given.
     */
    public static String to12HourFormat(String time) {
        String[] parts = time.split(":");
        if (parts.length != 2) {
            return "";
        }
        else {
            // A non-numeric hour part stays 0 and so ends up printed as "12".
            int hour = 0;
            if (TextUtils.isDigitsOnly(parts[0])) {
                hour = Integer.parseInt(parts[0]);
                // Hours 13–23 drop by 12 and 12 stays 12, so noon keeps its number.
                if (hour >= 12) {
                    if (hour != 12) {
                        hour -= 12;
                    }
                }
            }

            String hourText = String.valueOf(hour);
            if (hour < 10) {
                hourText = MultiHelper.concat("0", hourText);
            }

            // This runs after padding, so it overrides whatever padding produced for hour 0:
            // "00:05" ends as "12:05".
            if (hour == 0) {
                hourText = "12";
            }

            return new StringBuilder(hourText).append(":").append(parts[1]).toString();
        }
    }

    /**
     * Minutes since midnight: "07:30" gives 7 × 60 + 30 = 450, and a non-digit hour or minute
     * gives -1. Values are not range-checked, so "25:99" gives 1599.
     */
    public static int toMinutes(String time) {
        String[] parts = time.split(":");
        return !TextUtils.isDigitsOnly(parts[0]) || !TextUtils.isDigitsOnly(parts[1]) ? -1 : Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Families are tested in the order GP3, ZW20, DW, so a model that matches several takes the
     * first branch; GP3 and ZW20 use the same table. Names keep their table order. context is only
     * read for other models, whose names come from the message_image_name_list string array.
     */
    public static ArrayList<String> getMessageImageNames(Context context, DeviceModel model) {
        ArrayList names = new ArrayList();
        if (model.belongsToGP3Family()) {
            ArrayList emojis = getEmojiList();

            for(int index = 0; index < emojis.size(); ++index) {
                names.add(((EmojiEntry)emojis.get(index)).name);
            }
        }
        else if (model.belongsToZW20Family()) {
            ArrayList emojis = getEmojiList();

            for(int index = 0; index < emojis.size(); ++index) {
                names.add(((EmojiEntry)emojis.get(index)).name);
            }
        }
        else if (model.belongsTo(DeviceModel.DW)) {
            ArrayList emojis = getDwEmojiList();

            for(int index = 0; index < emojis.size(); ++index) {
                names.add(((EmojiEntry)emojis.get(index)).name);
            }
        }
        else {
            String[] imageNames = context.getResources().getStringArray(R.array.message_image_name_list);
            names.addAll(Arrays.asList(imageNames));
        }

        return names;
    }

    /**
     * Returns a new raw ArrayList of 133 EmojiEntry objects on each call, so callers cast each
     * element, as getMessageImageNames does. Only each entry's name is read in this class; list
     * order becomes the order of the names it returns.
     */
    public static ArrayList getDwEmojiList() {
        ArrayList list = new ArrayList();
        list.add(new EmojiEntry("emoji_grinning_face_dw", "1"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw", "2"));
        list.add(new EmojiEntry("emoji_astonished_face_dw", "3"));
        list.add(new EmojiEntry("emoji_smiling_face_with_sunglasses_dw", "4"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw", "5"));
        list.add(new EmojiEntry("emoji_slightly_frowning_face_dw", "6"));
        list.add(new EmojiEntry("emoji_face_savouring_delicious_food_dw", "7"));
        list.add(new EmojiEntry("emoji_nerd_face_dw", "8"));
        list.add(new EmojiEntry("emoji_smiling_face_with_smiling_eyes_dw", "9"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw5", "2m"));
        list.add(new EmojiEntry("emoji_astonished_face_dw5", "3m"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw5", "5m"));
        list.add(new EmojiEntry("emoji_lol_dw5", "77m"));
        list.add(new EmojiEntry("emoji_worried_dw5", "78m"));
        list.add(new EmojiEntry("emoji_kiss_dw5", "81m"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw2", "2e"));
        list.add(new EmojiEntry("emoji_astonished_face_dw2", "3e"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw2", "5e"));
        list.add(new EmojiEntry("emoji_lol_dw2", "77e"));
        list.add(new EmojiEntry("emoji_worried_dw2", "78e"));
        list.add(new EmojiEntry("emoji_sleepy_dw2", "79e"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw7", "2b"));
        list.add(new EmojiEntry("emoji_astonished_face_dw7", "3b"));
        list.add(new EmojiEntry("emoji_smiling_face_with_sunglasses_dw7", "4b"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw7", "5b"));
        list.add(new EmojiEntry("emoji_lol_dw7", "77b"));
        list.add(new EmojiEntry("emoji_worried_dw7", "78b"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw3", "2d"));
        list.add(new EmojiEntry("emoji_astonished_face_dw3", "3d"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw3", "5d"));
        list.add(new EmojiEntry("emoji_lol_dw3", "77d"));
        list.add(new EmojiEntry("emoji_worried_dw3", "78d"));
        list.add(new EmojiEntry("emoji_angry_dw3", "82d"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw6", "2c"));
        list.add(new EmojiEntry("emoji_astonished_face_dw6", "3c"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw6", "5c"));
        list.add(new EmojiEntry("emoji_worried_dw6", "78c"));
        list.add(new EmojiEntry("emoji_sleepy_dw6", "79c"));
        list.add(new EmojiEntry("emoji_disgusted_dw6", "80c"));
        list.add(new EmojiEntry("emoji_grinning_face_dw4", "1i"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes_dw4", "2i"));
        list.add(new EmojiEntry("emoji_astonished_face_dw4", "3i"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face_dw4", "5i"));
        list.add(new EmojiEntry("emoji_worried_dw4", "78i"));
        list.add(new EmojiEntry("emoji_disgusted_dw4", "80i"));
        list.add(new EmojiEntry("emoji_pile_of_poo", "10"));
        list.add(new EmojiEntry("emoji_eyes_dw", "11"));
        list.add(new EmojiEntry("emoji_ghost_dw", "12"));
        list.add(new EmojiEntry("emoji_thumbs_up_dw", "13"));
        list.add(new EmojiEntry("emoji_victory_hand_dw", "14"));
        list.add(new EmojiEntry("emoji_robot_face_dw", "15"));
        list.add(new EmojiEntry("emoji_dog_face_dw", "16"));
        list.add(new EmojiEntry("emoji_cat_face_dw", "17"));
        list.add(new EmojiEntry("emoji_bear_face_dw", "18"));
        list.add(new EmojiEntry("emoji_hamster_face", "19"));
        list.add(new EmojiEntry("emoji_koala", "20"));
        list.add(new EmojiEntry("emoji_lion_face_dw", "21"));
        list.add(new EmojiEntry("emoji_tiger_face_dw", "22"));
        list.add(new EmojiEntry("emoji_mouse_face_dw", "23"));
        list.add(new EmojiEntry("emoji_panda_face", "24"));
        list.add(new EmojiEntry("emoji_fox_face_dw", "25"));
        list.add(new EmojiEntry("emoji_pig_face_dw", "26"));
        list.add(new EmojiEntry("emoji_rabbit_face_dw", "27"));
        list.add(new EmojiEntry("emoji_penguin", "28"));
        list.add(new EmojiEntry("emoji_monkey_face_dw", "29"));
        list.add(new EmojiEntry("emoji_cow_face", "30"));
        list.add(new EmojiEntry("emoji_unicorn_face_dw", "31"));
        list.add(new EmojiEntry("emoji_frog_face_dw", "32"));
        list.add(new EmojiEntry("emoji_turtle_dw", "33"));
        list.add(new EmojiEntry("emoji_snake_dw", "34"));
        list.add(new EmojiEntry("emoji_snail_dw", "35"));
        list.add(new EmojiEntry("emoji_butterfly_dw", "36"));
        list.add(new EmojiEntry("emoji_bug_dw", "37"));
        list.add(new EmojiEntry("emoji_blowfish_dw", "38"));
        list.add(new EmojiEntry("emoji_dolphin_dw", "39"));
        list.add(new EmojiEntry("emoji_bat_dw", "40"));
        list.add(new EmojiEntry("emoji_rainbow_dw", "41"));
        list.add(new EmojiEntry("emoji_umbrella_with_rain_drops_dw", "42"));
        list.add(new EmojiEntry("emoji_sun_with_face_dw", "43"));
        list.add(new EmojiEntry("emoji_glowing_star_dw", "44"));
        list.add(new EmojiEntry("emoji_snowman_dw", "45"));
        list.add(new EmojiEntry("emoji_first_quarter_moon_with_face_dw", "46"));
        list.add(new EmojiEntry("emoji_red_apple_dw", "47"));
        list.add(new EmojiEntry("emoji_banana_dw", "48"));
        list.add(new EmojiEntry("emoji_tangerine_dw", "49"));
        list.add(new EmojiEntry("emoji_pizza_dw", "50"));
        list.add(new EmojiEntry("emoji_soft_ice_cream_dw", "51"));
        list.add(new EmojiEntry("emoji_birthday_cake_dw", "52"));
        list.add(new EmojiEntry("emoji_watermelon_dw", "53"));
        list.add(new EmojiEntry("emoji_lollipop_dw", "54"));
        list.add(new EmojiEntry("emoji_strawberry", "55"));
        list.add(new EmojiEntry("emoji_grapes_dw", "56"));
        list.add(new EmojiEntry("emoji_hamburger_dw", "57"));
        list.add(new EmojiEntry("emoji_hot_dog_dw", "58"));
        list.add(new EmojiEntry("emoji_french_fries", "59"));
        list.add(new EmojiEntry("emoji_soccer_ball_dw", "60"));
        list.add(new EmojiEntry("emoji_tennis_dw", "61"));
        list.add(new EmojiEntry("emoji_american_football", "62"));
        list.add(new EmojiEntry("emoji_baseball_dw", "63"));
        list.add(new EmojiEntry("emoji_basketball_dw", "64"));
        list.add(new EmojiEntry("emoji_microphone_dw", "65"));
        list.add(new EmojiEntry("emoji_musical_keyboard_dw", "66"));
        list.add(new EmojiEntry("emoji_circus_tent_dw", "67"));
        list.add(new EmojiEntry("emoji_artist_palette_dw", "68"));
        list.add(new EmojiEntry("emoji_video_game_dw", "69"));
        list.add(new EmojiEntry("emoji_rocket_dw", "70"));
        list.add(new EmojiEntry("emoji_bicycle", "71"));
        list.add(new EmojiEntry("emoji_kick_scooter", "72"));
        list.add(new EmojiEntry("emoji_shooting_star_dw", "73"));
        list.add(new EmojiEntry("emoji_camping_dw", "74"));
        list.add(new EmojiEntry("emoji_umbrella_on_ground_dw", "75"));
        list.add(new EmojiEntry("emoji_desert_island_dw", "76"));
        list.add(new EmojiEntry("emoji_backpack_dw", "83"));
        list.add(new EmojiEntry("emoji_book_dw", "84"));
        list.add(new EmojiEntry("emoji_fireworks_dw", "85"));
        list.add(new EmojiEntry("emoji_present_dw", "86"));
        list.add(new EmojiEntry("emoji_light_bulb_dw", "87"));
        list.add(new EmojiEntry("emoji_music_dw", "88"));
        list.add(new EmojiEntry("emoji_broccoli_dw", "89"));
        list.add(new EmojiEntry("emoji_writing_dw", "90"));
        list.add(new EmojiEntry("emiji_heart_dw", "91"));
        list.add(new EmojiEntry("emoji_salad_dw", "92"));
        list.add(new EmojiEntry("emoji_tacos_dw", "93"));
        list.add(new EmojiEntry("emoji_car_dw", "94"));
        list.add(new EmojiEntry("emoji_carrot_dw", "95"));
        list.add(new EmojiEntry("emoji_duck_dw", "96"));
        list.add(new EmojiEntry("emoji_hockey_dw", "97"));
        list.add(new EmojiEntry("emoji_ship_dw", "98"));
        list.add(new EmojiEntry("emoji_squirrel_dw", "99"));
        list.add(new EmojiEntry("emoji_turkey_leg_dw", "100"));
        list.add(new EmojiEntry("emoji_wave_dw", "101"));
        list.add(new EmojiEntry("emoji_whale_dw", "102"));
        list.add(new EmojiEntry("emoji_zebra_dw", "103"));
        return list;
    }

    /**
     * Table for GP3 and ZW20 family models: 76 EmojiEntry objects in a new raw ArrayList on each
     * call.
     */
    public static ArrayList getEmojiList() {
        ArrayList list = new ArrayList();
        list.add(new EmojiEntry("emoji_grinning_face", "1"));
        list.add(new EmojiEntry("emoji_smiling_face_with_heart_eyes", "2"));
        list.add(new EmojiEntry("emoji_astonished_face", "3"));
        list.add(new EmojiEntry("emoji_smiling_face_with_sunglasses", "4"));
        list.add(new EmojiEntry("emoji_slightly_smiling_face", "5"));
        list.add(new EmojiEntry("emoji_slightly_frowning_face", "6"));
        list.add(new EmojiEntry("emoji_face_savouring_delicious_food", "7"));
        list.add(new EmojiEntry("emoji_nerd_face", "8"));
        list.add(new EmojiEntry("emoji_smiling_face_with_smiling_eyes", "9"));
        list.add(new EmojiEntry("emoji_pile_of_poo", "10"));
        list.add(new EmojiEntry("emoji_eyes", "11"));
        list.add(new EmojiEntry("emoji_ghost", "12"));
        list.add(new EmojiEntry("emoji_thumbs_up", "13"));
        list.add(new EmojiEntry("emoji_victory_hand", "14"));
        list.add(new EmojiEntry("emoji_robot_face", "15"));
        list.add(new EmojiEntry("emoji_dog_face", "16"));
        list.add(new EmojiEntry("emoji_cat_face", "17"));
        list.add(new EmojiEntry("emoji_bear_face", "18"));
        list.add(new EmojiEntry("emoji_hamster_face", "19"));
        list.add(new EmojiEntry("emoji_koala", "20"));
        list.add(new EmojiEntry("emoji_lion_face", "21"));
        list.add(new EmojiEntry("emoji_tiger_face", "22"));
        list.add(new EmojiEntry("emoji_mouse_face", "23"));
        list.add(new EmojiEntry("emoji_panda_face", "24"));
        list.add(new EmojiEntry("emoji_fox_face", "25"));
        list.add(new EmojiEntry("emoji_pig_face", "26"));
        list.add(new EmojiEntry("emoji_rabbit_face", "27"));
        list.add(new EmojiEntry("emoji_penguin", "28"));
        list.add(new EmojiEntry("emoji_monkey_face", "29"));
        list.add(new EmojiEntry("emoji_cow_face", "30"));
        list.add(new EmojiEntry("emoji_unicorn_face", "31"));
        list.add(new EmojiEntry("emoji_frog_face", "32"));
        list.add(new EmojiEntry("emoji_turtle", "33"));
        list.add(new EmojiEntry("emoji_snake", "34"));
        list.add(new EmojiEntry("emoji_snail", "35"));
        list.add(new EmojiEntry("emoji_butterfly", "36"));
        list.add(new EmojiEntry("emoji_bug", "37"));
        list.add(new EmojiEntry("emoji_blowfish", "38"));
        list.add(new EmojiEntry("emoji_dolphin", "39"));
        list.add(new EmojiEntry("emoji_bat", "40"));
        list.add(new EmojiEntry("emoji_rainbow", "41"));
        list.add(new EmojiEntry("emoji_umbrella_with_rain_drops", "42"));
        list.add(new EmojiEntry("emoji_sun_with_face", "43"));
        list.add(new EmojiEntry("emoji_glowing_star", "44"));
        list.add(new EmojiEntry("emoji_snowman", "45"));
        list.add(new EmojiEntry("emoji_first_quarter_moon_with_face", "46"));
        list.add(new EmojiEntry("emoji_red_apple", "47"));
        list.add(new EmojiEntry("emoji_banana", "48"));
        list.add(new EmojiEntry("emoji_tangerine", "49"));
        list.add(new EmojiEntry("emoji_pizza", "50"));
        list.add(new EmojiEntry("emoji_soft_ice_cream", "51"));
        list.add(new EmojiEntry("emoji_birthday_cake", "52"));
        list.add(new EmojiEntry("emoji_watermelon", "53"));
        list.add(new EmojiEntry("emoji_lollipop", "54"));
        list.add(new EmojiEntry("emoji_strawberry", "55"));
        list.add(new EmojiEntry("emoji_grapes", "56"));
        list.add(new EmojiEntry("emoji_hamburger", "57"));
        list.add(new EmojiEntry("emoji_hot_dog", "58"));
        list.add(new EmojiEntry("emoji_french_fries", "59"));
        list.add(new EmojiEntry("emoji_soccer_ball", "60"));
        list.add(new EmojiEntry("emoji_tennis", "61"));
        list.add(new EmojiEntry("emoji_american_football", "62"));
        list.add(new EmojiEntry("emoji_baseball", "63"));
        list.add(new EmojiEntry("emoji_basketball", "64"));
        list.add(new EmojiEntry("emoji_microphone", "65"));
        list.add(new EmojiEntry("emoji_musical_keyboard", "66"));
        list.add(new EmojiEntry("emoji_circus_tent", "67"));
        list.add(new EmojiEntry("emoji_artist_palette", "68"));
        list.add(new EmojiEntry("emoji_video_game", "69"));
        list.add(new EmojiEntry("emoji_rocket", "70"));
        list.add(new EmojiEntry("emoji_bicycle", "71"));
        list.add(new EmojiEntry("emoji_kick_scooter", "72"));
        list.add(new EmojiEntry("emoji_shooting_star", "73"));
        list.add(new EmojiEntry("emoji_camping", "74"));
        list.add(new EmojiEntry("emoji_umbrella_on_ground", "75"));
        list.add(new EmojiEntry("emoji_desert_island", "76"));
        return list;
    }

    /* ---------------- MISC HELPERS ------------------------------------------------------ */
    public static DeviceMediaEntity findByKey(String key, List list) {
        // Returns the first entity whose key matches exactly, or null if none does. list must hold
        // only DeviceMediaEntity items, because each element is cast as the loop reaches it.
        for (DeviceMediaEntity entity : (List<DeviceMediaEntity>) list) {
            if (entity.getKey().contentEquals(key)) {
                return entity;
            }
        }

        return null;
    }

    /**
     * Same conversion as to12HourFormat except that hour 0 is never replaced by "12", so midnight
     * keeps the padded 0 hour. A two-part string with a non-numeric hour also ends with hour 0.
     */
    public static String to12HourTime(String time) {
        String[] parts = time.split(":");
        if (parts.length != 2) {
            return "";
        }
        else {
            int hour = 0;
            if (TextUtils.isDigitsOnly(parts[0])) {
                hour = Integer.parseInt(parts[0]);
                if (hour >= 12) {
                    if (hour != 12) {
                        hour -= 12;
                    }
                }
            }

            String hourText = String.valueOf(hour);
            if (hour < 10) {
                hourText = MultiHelper.concat("0", hourText);
            }

            return new StringBuilder(hourText).append(":").append(parts[1]).toString();
        }
    }

    /**
     * Reads the hour from characters 0–1 and the minute from characters 3–4, so input must be
     * zero-padded "HH:mm": "07:45" sets 7 and 45, while "7:45" makes parseInt fail on "7:". Date,
     * seconds and milliseconds stay those of the current moment from Calendar.getInstance.
     */
    public static Calendar parseCalendarTime(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
        return calendar;
    }

    /**
     * getHour reports 0–23 whatever the picker's display mode. The hour and the minute each go
     * through MultiHelper.concat with "0" when below 10, then are joined with ":" by
     * AppCallbacks.concat3.
     */
    public static String getTimeFromPicker(TimePicker picker) {
        String hour = String.valueOf(picker.getHour());
        String hourText = hour;
        if (picker.getHour() < 10) {
            hourText = MultiHelper.concat("0", hour);
        }

        String minute = String.valueOf(picker.getMinute());
        String minuteText = minute;
        if (picker.getMinute() < 10) {
            minuteText = MultiHelper.concat("0", minute);
        }

        return AppCallbacks.concat3(hourText, ":", minuteText);
    }

    public static void hideKeyboard(Activity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
        View focusedView = activity.getCurrentFocus();
        // With nothing focused, a new View stands in; it is attached to no window, so the token
        // passed below is null.
        if (focusedView == null) {
            focusedView = new View(activity);
        }

        // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    public static String formatFileSize(long bytes) {
        // Below 1024 the plain count is printed, e.g. 512 gives "512 B".
        if (bytes < 1024L) {
            return (new StringBuilder()).append(bytes).append(" B").toString();
        }
        else {
            // exponent is the whole number of 1024 steps: for 1536, ln 1536 / ln 1024 ≈ 1.06
            // truncates to 1, which picks 'k' and 1536 / 1024 = 1.5, giving "1.5 kB". The largest
            // long reaches exponent 6, the letter 'E', so charAt stays in range.
            int exponent = (int)(Math.log((double)bytes) / Math.log(1024.0D));
            // The default locale picks the decimal separator, so some locales print "1,5 kB".
            return String.format(Locale.getDefault(), "%.1f %sB", (double)bytes / Math.pow(1024.0D, (double)exponent), new StringBuilder()
                    .append("")
                    .append("kMGTPE".charAt(exponent - 1))
                    .toString());
        }
    }

    /**
     * Pads by string length, not by value: a one-character hour goes through
     * IntFormatter.withPrefix with "0", and a one-character minute such as 5 becomes "05". Values
     * of two or more characters pass unchanged, and AppCallbacks.concat3 joins the parts with ":".
     */
    public static String formatTime(int hour, int minute) {
        String hourValue = String.valueOf(hour);
        String hourText = hourValue;
        if (hourValue.length() == 1) {
            hourText = IntFormatter.withPrefix(hour, "0");
        }

        String minuteValue = String.valueOf(minute);
        String minuteText = minuteValue;
        if (minuteValue.length() == 1) {
            minuteText = "0".concat(minuteValue);
        }

        return AppCallbacks.concat3(hourText, ":", minuteText);
    }

    /**
     * Sets only the entity at selectedIndex as selected and clears all others in the same pass,
     * skipping null elements. An index outside the list, such as -1, clears them all.
     */
    public static void setSelectedIndex(int selectedIndex, List list) {
        for(int index = 0; index < list.size(); ++index) {
            DeviceMediaEntity entity = (DeviceMediaEntity)list.get(index);
            if (entity != null) {
                boolean selected;
                if (index == selectedIndex) {
                    selected = true;
                }
                else {
                    selected = false;
                }

                entity.setSelected(selected);
            }
        }
    }
}

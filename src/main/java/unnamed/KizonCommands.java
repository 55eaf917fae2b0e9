/*
 * Builds encoded command strings for a device. Each builder picks an integer value, sometimes
 * OR-ing in flag bits, and puts it in a CommandPacket with a command type, target, serial,
 * operation code and acknowledge code (1 when acknowledge is true, otherwise 2). That packet is
 * paired with the device id and argument strings in a TripleKey and encoded by
 * KizonCommandEncoder.encode under an encoding flag. The static sequence counter is advanced by
 * nextSequence, which is synchronized on the class; the builders take their serial as a parameter
 * instead.
 */
package unnamed;

import android.text.TextUtils;

import com.mapbox.geojson.Point;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.legacy.enums.KizonCommandOperationCode;
import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonCommandValue;

public final class KizonCommands {
    public static int sequence;

    // Cycles through 0..63
    public static synchronized int nextSequence() {
        // Starting from the default 0, the first call returns 1; at 63 the counter is set to -1,
        // so the increment returns 0.
        if (sequence == 63) {
            sequence = -1;
        }
        return ++sequence;
    }

    /**
     * Returns null for a guestIndex outside 1 to 9; otherwise maps it to the matching
     * REGISTER_GUEST constant. flagged ORs in bit 5 (32). Both arguments are packed, but the
     * encoder is given FIRST_ARGUMENT_ONLY.
     */
    public static String buildRegisterGuest(int target, String deviceId, String firstArgument, int guestIndex, boolean acknowledge, int serial, String secondArgument, boolean flagged) {
        int value;
        if (guestIndex == 1) {
            value = KizonCommandValue.REGISTER_GUEST_1;
        } else if (guestIndex == 2) {
            value = KizonCommandValue.REGISTER_GUEST_2;
        } else if (guestIndex == 3) {
            value = KizonCommandValue.REGISTER_GUEST_3;
        } else if (guestIndex == 4) {
            value = KizonCommandValue.REGISTER_GUEST_4;
        } else if (guestIndex == 5) {
            value = KizonCommandValue.REGISTER_GUEST_5;
        } else if (guestIndex == 6) {
            value = KizonCommandValue.REGISTER_GUEST_6;
        } else if (guestIndex == 7) {
            value = KizonCommandValue.REGISTER_GUEST_7;
        } else if (guestIndex == 8) {
            value = KizonCommandValue.REGISTER_GUEST_8;
        } else if (guestIndex == 9) {
            value = KizonCommandValue.REGISTER_GUEST_9;
        } else {
            return null;
        }
        if (flagged) {
            value = (value | 32);
        }
        return KizonCommandEncoder.encode(new TripleKey(deviceId, new CommandPacket(KizonCommandType.REGISTER, target, serial, KizonCommandOperationCode.REGISTER_GUEST_REQUEST, value, acknowledge ? 1 : 2), new String[]{firstArgument, secondArgument}), KizonCommandEncoder.EncodingFlag.FIRST_ARGUMENT_ONLY);
    }

    /**
     * Sends no arguments, so the encoder receives an empty array with the DEFAULT flag.
     */
    public static String buildSettingQuery(String deviceId, int target, int serial, boolean acknowledge) {
        return KizonCommandEncoder.encode(new TripleKey(deviceId, new CommandPacket(KizonCommandType.SETTING, target, serial, KizonCommandOperationCode.SETTINGS_QUERY, KizonCommandValue.SETTING_QUERY, acknowledge ? 1 : 2), new String[0]), KizonCommandEncoder.EncodingFlag.DEFAULT);
    }

    public static String buildRegisterPrimary(String deviceId, String firstArgument, String secondArgument, int serial) {
        KizonCommandEncoder.EncodingFlag encodingFlag;
        // An empty or null first argument is replaced by "000000" and encoded with the NONE flag;
        // otherwise FIRST_ARGUMENT_ONLY applies.
        if (TextUtils.isEmpty(firstArgument)) {
            encodingFlag = KizonCommandEncoder.EncodingFlag.NONE;
            firstArgument = "000000";
        } else {
            encodingFlag = KizonCommandEncoder.EncodingFlag.FIRST_ARGUMENT_ONLY;
        }
        // The target is fixed at 2, and this packet uses the eight-argument CommandPacket
        // constructor with trailing values 0, 1, 0.
        return KizonCommandEncoder.encode(new TripleKey(deviceId, new CommandPacket(KizonCommandType.REGISTER, 2, serial, KizonCommandOperationCode.REGISTER_PRIMARY_REQUEST, KizonCommandValue.REGISTER_PRIMARY_ADD, 0, 1, 0), new String[]{firstArgument, secondArgument}), encodingFlag);
    }

    public static String buildGeofence(int target, String deviceId, long fenceId, Point point, int radius, Boolean enabled, String startTime, String endTime, int days, boolean acknowledge, int serial) {
        int value;
        // enabled is a boxed Boolean, so a null value throws NullPointerException on unboxing.
        if (enabled.booleanValue()) {
            value = KizonCommandValue.SETTING_GEOFENCE_ON;
        } else {
            value = KizonCommandValue.SETTING_GEOFENCE_OFF;
        }
        // One bit per selected weekday, from bit 9 downwards
        int[] dayFlags = DateTime.Weekday.toIntArray(days);
        // Index 0 of dayFlags lands on bit 9 and index 6 on bit 3; for example, flags only at
        // indexes 0 and 6 add 512 + 8 = 520. dayFlags must hold at least seven entries.
        int bit = 9;
        for (int day = 0; day < 7; day++) {
            if (dayFlags[day] == 1) {
                value |= 1 << bit;
            }
            bit--;
        }
        // Colons are stripped from the times, so "08:30" becomes "0830", before encodeLocation
        // packs them with the fence id, point and radius into the single argument.
        return KizonCommandEncoder.encode(new TripleKey(deviceId, new CommandPacket(KizonCommandType.GPS, target, serial, KizonCommandOperationCode.SETTINGS_GEOFENCE_REQUEST, value, acknowledge ? 1 : 2), new String[]{KizonCommandEncoder.encodeLocation(startTime.replace(":", ""), endTime.replace(":", ""), fenceId, point, radius)}), KizonCommandEncoder.EncodingFlag.NONE);
    }

    public static String buildScheduledLocate(int target, String deviceId, boolean enabled, int days, long interval, String time, boolean acknowledge, int serial) {
        int value;
        if (enabled) {
            value = KizonCommandValue.SETTING_SCHEDULED_LOCATE_ON;
        } else {
            value = KizonCommandValue.SETTING_SCHEDULED_LOCATE_OFF;
        }
        int[] dayFlags = DateTime.Weekday.toIntArray(days);
        int bit = 9;
        for (int day = 0; day < 7; day++) {
            if (dayFlags[day] == 1) {
                value |= 1 << bit;
            }
            bit--;
        }
        return KizonCommandEncoder.encode(new TripleKey(deviceId, new CommandPacket(KizonCommandType.SETTING, target, serial, KizonCommandOperationCode.SETTINGS_SCHEDULED_LOCATE_REQUEST, value, acknowledge ? 1 : 2), new String[]{String.valueOf(interval), time.replace(":", "")}), KizonCommandEncoder.EncodingFlag.NONE);
    }

    public static String buildTodo(String defaultDate, int target, String deviceId, boolean acknowledge, int serial, DeviceTaskEntity deviceTaskEntity) {
        String taskId = String.valueOf(deviceTaskEntity.deviceIndex);
        String content = deviceTaskEntity.taskName;
        String date;
        // A oneTimeDate in YYYYMMDD digits is rewritten as YYYY-MM-DD, and one shorter than eight
        // characters throws StringIndexOutOfBoundsException. Without a oneTimeDate, defaultDate is
        // used.
        if (!TextUtils.isEmpty(deviceTaskEntity.oneTimeDate)) {
            String rawDate = deviceTaskEntity.oneTimeDate;
            date = rawDate.substring(0, 4) + "-" + rawDate.substring(4, 6) + "-" + rawDate.substring(6, 8);
        } else {
            date = defaultDate;
        }
        String time;
        if (!TextUtils.isEmpty(deviceTaskEntity.startTime)) {
            String[] split = deviceTaskEntity.startTime.split(":");
            // Hours and minutes are left-padded to two digits and seconds are fixed at 00, so
            // "7:5" becomes "07:05:00". A start time that does not split into exactly two parts
            // yields an empty time.
            if (split != null && split.length == 2) {
                StringBuilder hours = new StringBuilder(split[0]);
                while (hours.length() < 2) {
                    hours.insert(0, "0");
                }
                StringBuilder minutes = new StringBuilder(split[1]);
                while (minutes.length() < 2) {
                    minutes.insert(0, "0");
                }
                time = hours + ":" + minutes + ":00";
            } else {
                time = "";
            }
        } else {
            time = "00:00:00";
        }
        String repeatType;
        // The repeat type is "3" when a monthly day is set, "1" when weeklyDays is exactly "127"
        // (seven low bits set), "2" for any other weekly value, and "0" otherwise.
        if (!TextUtils.isEmpty(deviceTaskEntity.montlyDay)) {
            repeatType = "3";
        } else if (!TextUtils.isEmpty(deviceTaskEntity.weeklyDays)) {
            if (deviceTaskEntity.weeklyDays.contentEquals("127")) {
                repeatType = "1";
            } else {
                repeatType = "2";
            }
        } else {
            repeatType = "0";
        }
        int value = deviceTaskEntity.playAlarm ? KizonCommandValue.SETTING_TODO_SNOOZE_ON : KizonCommandValue.SETTING_TODO_SNOOZE_OFF;
        if (repeatType.equals("2")) {
            // weeklyDays must parse as an int; non-numeric text throws NumberFormatException.
            String binaryString = Integer.toBinaryString(Integer.parseInt(deviceTaskEntity.weeklyDays));
            StringBuilder paddedBits = new StringBuilder(binaryString);
            while (paddedBits.length() < 8) {
                paddedBits.insert(0, "0");
            }
            // Splitting on the empty string may yield a leading empty element depending on the
            // Java version, so the copy starts at 2 or 1 to take the last seven of the eight
            // padded digits. This holds for weeklyDays up to 255.
            String[] chars = paddedBits.toString().split("");
            int day = 0;
            String[] dayChars = new String[7];
            if (chars.length > 8) {
                System.arraycopy(chars, 2, dayChars, 0, 7);
            } else {
                System.arraycopy(chars, 1, dayChars, 0, 7);
            }
            int[] dayFlags = new int[7];
            for (int index = 0; index < 7; index++) {
                if (dayChars[index].equals("0")) {
                    dayFlags[index] = 0;
                } else {
                    dayFlags[index] = 1;
                }
            }
            // Net effect: low bit k of weeklyDays moves to bit k+3. For "5", binary 00000101 gives
            // flags at indexes 4 and 6, so bits 5 and 3 add 32 + 8 = 40.
            int bit = 9;
            while (day < 7) {
                if (dayFlags[day] == 1) {
                    value |= 1 << bit;
                }
                bit--;
                day++;
            }
        }
        // Arguments go out in the order task id (deviceIndex), date, time, repeat type, task name.
        return KizonCommandEncoder.encode(new TripleKey(deviceId, new CommandPacket(KizonCommandType.SETTING, target, serial, KizonCommandOperationCode.TODO_REQUEST, value, acknowledge ? 1 : 2), new String[]{taskId, date, time, repeatType, content}), KizonCommandEncoder.EncodingFlag.NONE);
    }
}

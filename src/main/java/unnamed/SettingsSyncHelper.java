/*
 * Turns settings reported by a watch into entries of a GlobalSettingsStruct, one section per
 * public sync method. Base settings, tasks and canned messages take a String[] of fields, while
 * location alerts, quiet times and time alerts walk a string in fixed-width records. Stored rows
 * are looked up by device index through devicesDao and are either reused or, for canned messages,
 * used to skip a record. Media choices are resolved by matching a field against each media row's
 * gp2Index. parseRepeatDays, formatTimeRange and formatTime decode the shared day and time fields,
 * and updateDeviceStatus writes battery and firmware back to the repository.
 */
package unnamed;

import android.text.TextUtils;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SettingsSyncHelper {

    /**
     * Field positions depend on the model: VC200 reads auto-answer at 2 and battery at 3, while
     * every other model reads them at 3 and 4. From the fun sound onward, VC100 and the remaining
     * models part ways again. Each media lookup takes the first row whose gp2Index equals the
     * field; with no match, the struct's field is left as it was. Most flags treat anything but
     * "1" as off.
     */
    public static void syncBaseSettings(DeviceEntity deviceEntity, String[] split, GlobalSettingsStruct globalSettingsStruct) throws Exception {
        Logger2.withTag("SETTINGS SYNC", "Updating base settings - DeviceId - " + deviceEntity.getId());
        boolean belongsTo = deviceEntity.getDeviceSpec().belongsTo(DeviceModel.VC200);
        boolean belongsTo2 = deviceEntity.getDeviceSpec().belongsTo(DeviceModel.VC100);
        if (belongsTo) {
            boolean equals = split[2].equals("1");
            globalSettingsStruct.autoAnswer = new AutoAnswerSettings(equals);
            boolean equals2 = split[4].equals("1");
            globalSettingsStruct.quietMode = new QuietModeConfig(equals2);
            boolean equals3 = split[5].equals("1");
            globalSettingsStruct.ringtoneActive = new RingtoneSettings(equals3);
            Iterator<DeviceMediaEntity> it = GizmoApp.getRepository().database.devicesDao().getListRingtones(deviceEntity.getId()).iterator();
            while (it.hasNext()) {
                DeviceMediaEntity media = it.next();
                if (media.getGp2Index().equals(split[6])) {
                    globalSettingsStruct.ringtoneSoundType = new RingtoneSetting(media.getKey());
                    break;
                }
            }
            boolean equals4 = split[7].equals("1");
            globalSettingsStruct.funSoundActive = new FunSoundSetting2(equals4);
            Iterator<DeviceMediaEntity> it2 = GizmoApp.getRepository().database.devicesDao().getListFunSounds(deviceEntity.getId()).iterator();
            while (it2.hasNext()) {
                DeviceMediaEntity media = it2.next();
                if (media.getGp2Index().equals(split[8])) {
                    globalSettingsStruct.funSound = new FunSoundSetting(media.getKey());
                    break;
                }
            }
            globalSettingsStruct.volume = new VolumeSettings(Integer.parseInt(split[9]));
            // split[14] holds a time whose colon goes after the first two characters, so "0730"
            // becomes "07:30"; fewer than two characters make insert throw.
            StringBuilder sb = new StringBuilder(split[14]);
            sb.insert(2, ":");
            globalSettingsStruct.activityTracking = new ActivityTrackingSettings(Boolean.valueOf(split[12].equals("1")), sb.toString(), Integer.valueOf(split[13]));
            Iterator<DeviceMediaEntity> it3 = GizmoApp.getRepository().database.devicesDao().getListWatchFaces(deviceEntity.getId()).iterator();
            while (it3.hasNext()) {
                DeviceMediaEntity media = it3.next();
                if (media.getGp2Index().equals(split[17])) {
                    globalSettingsStruct.watchFace = new WatchFaceConfig(media.getKey());
                    break;
                }
            }
            globalSettingsStruct.touchSound = new TouchSoundSetting(split[18].equals("1"));
            Iterator<DeviceMediaEntity> it4 = GizmoApp.getRepository().database.devicesDao().getListThemes(deviceEntity.getId()).iterator();
            while (it4.hasNext()) {
                DeviceMediaEntity media = it4.next();
                if (media.getGp2Index().equals(split[16])) {
                    globalSettingsStruct.theme = new ThemeSettings(media.getKey());
                    break;
                }
            }
            // On VC200 the battery level sits at split[3], and split[0] carries the firmware
            // version.
            updateDeviceStatus(deviceEntity, split[3], split[0]);
        } else {
            boolean equals5 = split[3].equals("1");
            globalSettingsStruct.autoAnswer = new AutoAnswerSettings(equals5);
            boolean equals6 = split[5].equals("1");
            globalSettingsStruct.quietMode = new QuietModeConfig(equals6);
            boolean equals7 = split[6].equals("1");
            globalSettingsStruct.ringtoneActive = new RingtoneSettings(equals7);
            Iterator<DeviceMediaEntity> it5 = GizmoApp.getRepository().database.devicesDao().getListRingtones(deviceEntity.getId()).iterator();
            while (it5.hasNext()) {
                DeviceMediaEntity media = it5.next();
                if (media.getGp2Index().equals(split[7])) {
                    globalSettingsStruct.ringtoneSoundType = new RingtoneSetting(media.getKey());
                    break;
                }
            }
            if (belongsTo2) {
                // VC100 uses split[8] both as the on flag, where only "0" is off, and as the
                // gp2Index of the chosen sound, so "0" turns the sound off yet is still matched
                // against the list.
                boolean z4 = !split[8].equals("0");
                globalSettingsStruct.funSoundActive = new FunSoundSetting2(z4);
                Iterator<DeviceMediaEntity> it6 = GizmoApp.getRepository().database.devicesDao().getListFunSounds(deviceEntity.getId()).iterator();
                while (it6.hasNext()) {
                    DeviceMediaEntity media = it6.next();
                    if (media.getGp2Index().equals(split[8])) {
                        globalSettingsStruct.funSound = new FunSoundSetting(media.getKey());
                        break;
                    }
                }
                globalSettingsStruct.volume = new VolumeSettings(Integer.parseInt(split[9]));
            } else {
                // The remaining models keep the flag at 8 but move the sound index to 9 and the
                // volume to 10, one slot later than VC100.
                boolean z6 = !split[8].equals("0");
                globalSettingsStruct.funSoundActive = new FunSoundSetting2(z6);
                Iterator<DeviceMediaEntity> it7 = GizmoApp.getRepository().database.devicesDao().getListFunSounds(deviceEntity.getId()).iterator();
                while (it7.hasNext()) {
                    DeviceMediaEntity media = it7.next();
                    if (media.getGp2Index().equals(split[9])) {
                        globalSettingsStruct.funSound = new FunSoundSetting(media.getKey());
                        break;
                    }
                }
                globalSettingsStruct.volume = new VolumeSettings(Integer.parseInt(split[10]));
                String str3 = split[0];
                Logger2.debug("version VC110 = " + str3);
                // The build is read from the last three characters; if they are not all digits,
                // only the first two are used, so "x11b" gives "11b" and then "11". Versions of
                // three characters or fewer skip the voice lookup and its log.
                if (str3.length() > 3) {
                    String substring = str3.substring(str3.length() - 3);
                    String substring2 = !TextUtils.isDigitsOnly(substring) ? substring.substring(0, 2) : substring;
                    // Voice selection is only reported from firmware build 11 on
                    if (Integer.parseInt(substring2) >= 11) {
                        Iterator<DeviceMediaEntity> it8 = GizmoApp.getRepository().database.devicesDao().getListGizmoVoices(deviceEntity.getId()).iterator();
                        while (it8.hasNext()) {
                            DeviceMediaEntity media = it8.next();
                            if (media.getGp2Index().equals(split[15])) {
                                globalSettingsStruct.audioVoiceType = new AudioVoiceType(media.getKey());
                                break;
                            }
                        }
                    }
                    Logger2.debug("GizmoVoice = " + split[15]);
                }
            }
            // These models report battery at split[4] rather than split[3].
            updateDeviceStatus(deviceEntity, split[4], split[0]);
        }
        Logger2.withTag("SETTINGS SYNC", "Updated base settings - DeviceId - " + deviceEntity.getId());
    }

    /**
     * The string is hex-encoded first and then read in records: [0,2) device index, [2,16) signed
     * coordinates, [16,20) radius, [22,26) days, [26,28) "01" for enabled, [28,36) and [36,44)
     * start and end times. A trailing partial record is ignored, and a day field of "3030" marks a
     * slot that is skipped.
     */
    public static void syncLocationAlerts(DeviceEntity deviceEntity, String str, List<LocationAlertEntity> list,
                                               GlobalSettingsStruct globalSettingsStruct) throws Exception {
        Logger2.withTag("SETTINGS SYNC", "Updating Location Alerts - DeviceId - " + deviceEntity.getId());
        String hex = HexCodec.toHex(str);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Each alert record takes 44 hex characters
        while (hex.length() >= i + 44) {
            // Integer.parseInt uses radix 10 here, so "12" gives 12 and a pair holding hex letters
            // throws.
            int parseInt = Integer.parseInt(hex.substring(i, i + 2));
            if (!hex.substring(i + 22, i + 26).equals("3030")) {
                // For a stored alert, only schedule, enabled, radius and coordinates are
                // overwritten below; its name, address and server id stay.
                LocationAlertEntity locationAlertEntity = GizmoApp.getRepository().database.devicesDao().getLocationAlertByDeviceIndex(deviceEntity.getId(), parseInt);
                String substring = hex.substring(i + 2, i + 16);
                // Six hex digits over 100000 give five decimal places: "12D687" is 1234567, so the
                // value is 12.34567.
                double parseLong = Long.parseLong(substring.substring(1, 7), 16) / 100000.0d;
                // A leading 8 nibble marks a negative coordinate
                if (Integer.parseInt(substring.substring(0, 1), 16) == 8) {
                    parseLong *= -1.0d;
                }
                double parseLong2 = Long.parseLong(substring.substring(8, 14), 16) / 100000.0d;
                // The longitude's sign nibble sits at position 7, between the two six-digit
                // values; only a nibble of exactly 8 negates, and any other value leaves the
                // coordinate positive.
                if (Integer.parseInt(substring.substring(7, 8), 16) == 8) {
                    parseLong2 *= -1.0d;
                }
                int[] days = parseRepeatDays(hex.substring(i + 22, i + 26), false);
                String startTime = formatTimeRange(hex.substring(i + 28, i + 36), true);
                String endTime = formatTimeRange(hex.substring(i + 36, i + 44), true);
                // A new alert gets a default name and a reverse-geocoded address, then takes the
                // name and server id of the first entry in list with the same device index.
                if (locationAlertEntity == null) {
                    boolean equals = hex.substring(i + 26, i + 28).equals("01");
                    String name = "Place Alert #" + parseInt;
                    String formatAddress = AddressGeocoder.formatAddress(AddressGeocoder.InstanceHolder.INSTANCE.reverseGeocode(parseLong, parseLong2));
                    Logger2.info("Result " + formatAddress);
                    Long serverId = null;
                    Iterator<LocationAlertEntity> it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            LocationAlertEntity next = it.next();
                            if (next.getDeviceIndex().intValue() == parseInt) {
                                name = next.getName();
                                serverId = next.getServerId();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // The radius is hex, so "0064" gives 100.
                    locationAlertEntity = new LocationAlertEntity(deviceEntity.getId(), Integer.valueOf(parseInt), serverId, startTime, endTime, equals, DateTime.Weekday.toInt(days), parseLong, parseLong2, Integer.parseInt(hex.substring(i + 16, i + 20), 16), name, formatAddress);
                } else {
                    locationAlertEntity.setRepeatingDays(DateTime.Weekday.toInt(days));
                    locationAlertEntity.setStartTime(startTime);
                    locationAlertEntity.setEndTime(endTime);
                    locationAlertEntity.setEnabled(hex.substring(i + 26, i + 28).equals("01"));
                    locationAlertEntity.setRadius(Integer.parseInt(hex.substring(i + 16, i + 20), 16));
                    locationAlertEntity.setLatitude(parseLong);
                    locationAlertEntity.setLongitude(parseLong2);
                    locationAlertEntity.getServerId();
                }
                // A new alert with no match in list keeps a null server id, so it is only logged
                // and left out of the result.
                if (locationAlertEntity.getServerId() != null) {
                    arrayList.add(locationAlertEntity);
                } else {
                    Logger2.warn("SETTINGS SYNC: Server ID is null !? Skipping alert...");
                }
            }
            i += 44;
        }
        globalSettingsStruct.addGeofences(arrayList);
        Logger2.withTag("SETTINGS SYNC", "Updated Location Alerts - DeviceId - " + deviceEntity.getId());
    }

    /**
     * Records vary in length because the task text can span several fields. After the index,
     * fields are taken as words until one splits into exactly three parts on "-"; that field is
     * the date and the next is the time. A text of "null" marks an empty slot and skips six
     * fields.
     */
    public static void syncTasks(DeviceEntity deviceEntity, String[] split, GlobalSettingsStruct globalSettingsStruct) throws Exception {
        Logger2.withTag("SETTINGS SYNC", "Updating Tasks - DeviceId - " + deviceEntity.getId());
        ArrayList<AlarmTask> arrayList = new ArrayList<>();
        int i2;
        // A record is: index, task words, dashed date, time, day mask, repeat type
        for (int i = 0; split.length >= i + 5; i += i2) {
            int parseInt = Integer.parseInt(split[i]);
            StringBuilder sb = new StringBuilder();
            if (!split[i + 1].equals("null")) {
                i2 = 0;
                String str = null;
                String str2 = null;
                // i2 counts the extra words; a date field must follow them, or the scan runs past
                // the array.
                while (str == null) {
                    if (split[i + i2 + 2].split("-").length == 3) {
                        str = split[i + i2 + 2].replace("-", "");
                        str2 = split[i + i2 + 3];
                    } else {
                        i2++;
                    }
                }
                // For text "Feed cat" in two fields, i2 is 1: the words are split[i+1] and
                // split[i+2], the date is split[i+3], then come time at i+4, info at i+5 and type
                // at i+6, and the record ends at i+7.
                for (int i3 = 0; i3 < i2 + 1; i3++) {
                    if (i3 != 0) {
                        sb.append(" ");
                    }
                    sb.append(split[i + 1 + i3]);
                }
                int infoIndex = i + i2 + 4;
                Logger2.debug("info = " + split[infoIndex]);
                String str3 = split[infoIndex];
                // The day mask is the top seven of eight bits: "FE" gives binary "11111110", which
                // is read as a decimal int, padded to eight digits, stripped of its last digit and
                // parsed back from base 2 as 127. "3" pads to "00000011" and gives 1.
                String str4 = new BigInteger(str3, 16).toString(2);
                String format = String.format(Locale.getDefault(), "%08d", Integer.valueOf(Integer.parseInt(str4)));
                Logger2.debug("binary = ".concat(format));
                Integer valueOf = Integer.valueOf(Integer.parseInt(format.substring(0, format.length() - 1), 2));
                Logger2.debug("convertBinaryToDecimal = " + valueOf);
                String valueOf2 = String.valueOf(valueOf);
                Logger2.debug("days = " + valueOf2);
                int parseInt2 = Integer.parseInt(split[infoIndex + 1]);
                // When a stored task exists for this device index, the new AlarmTask is built from
                // it, so fields not set below start from the stored task.
                DeviceTaskEntity taskByDeviceIndex = GizmoApp.getRepository().database.devicesDao().getTaskByDeviceIndex(deviceEntity.getId(), parseInt);
                AlarmTask alarmTask = taskByDeviceIndex == null ? new AlarmTask() : new AlarmTask(taskByDeviceIndex);
                alarmTask.setDeviceIndex(parseInt);
                alarmTask.setMessage(sb.toString());
                Logger2.debug("name = " + sb);
                alarmTask.setStartTime(str2);
                // Type 1 means every day (127, all seven bits set) and type 2 uses the mask value.
                // Type 3 takes the last two characters of the date with dashes removed, so a date
                // ending in "-17" gives "17". Any other type passes the whole dashless date as the
                // one-time date.
                if (parseInt2 == 1) {
                    alarmTask.setDaysOfWeekRepeated("127");
                } else if (parseInt2 == 2) {
                    alarmTask.setDaysOfWeekRepeated(valueOf2);
                } else if (parseInt2 == 3) {
                    alarmTask.setDayOfMonthRepeated(str.substring(str.length() - 2, str.length()));
                } else {
                    alarmTask.setDateOnce(str);
                }
                arrayList.add(alarmTask);
            } else {
                i2 = 0;
            }
            // Each record advances six fields plus one for each extra word.
            i2 += 6;
        }
        globalSettingsStruct.setTodos(arrayList);
        Logger2.withTag("SETTINGS SYNC", "Updated Tasks - DeviceId - " + deviceEntity.getId());
    }

    /**
     * Only messages whose device index has no stored row are added; stored ones are skipped rather
     * than updated.
     */
    public static void syncCannedMessages(DeviceEntity deviceEntity, String[] split, GlobalSettingsStruct globalSettingsStruct) {
        Logger2.withTag("SETTINGS SYNC", "Updating Canned Messages - DeviceId - " + deviceEntity.getId());
        ArrayList arrayList = new ArrayList<>();
        int i = 0;
        // A record is: index, text length, then words until the text reaches that length
        while (i < split.length) {
            StringBuilder sb = new StringBuilder();
            // Words are joined with single spaces until the text reaches the declared length:
            // ["2","11","Call","me","now"] builds "Call me now" at the third word and moves i on
            // by five. A length of zero still consumes one word, and a length never reached runs
            // past the array.
            int parseInt = Integer.parseInt(split[i + 1]);
            int wordCount = 1;
            while (true) {
                if (wordCount != 1) {
                    sb.append(" ");
                }
                sb.append(split[i + wordCount + 1]);
                if (sb.length() >= parseInt) {
                    if (GizmoApp.getRepository().database.devicesDao().getCannedMessageByDeviceIndex(deviceEntity.getId(), Integer.parseInt(split[i])) == null) {
                        arrayList.add(new CannedMessage(Integer.parseInt(split[i]), sb.toString()));
                    }
                    i += wordCount + 2;
                    break;
                }
                wordCount++;
            }
        }
        globalSettingsStruct.setCannedMessages(arrayList);
        Logger2.withTag("SETTINGS SYNC", "Updated Canned Messages - DeviceId - " + deviceEntity.getId());
    }

    /**
     * The record count comes from the device spec's quiet-time capacity, not the string's length.
     * Each 12-character record holds days as two hex digits at [1,3), start and end as HHMM at
     * [3,7) and [7,11), and "1" for enabled at [11]; character 0 is not read. An empty string
     * gives an empty list; otherwise it must hold every record.
     */
    public static void syncQuietTimes(DeviceEntity deviceEntity, String str, GlobalSettingsStruct globalSettingsStruct) throws Exception {
        Logger2.withTag("SETTINGS SYNC", "Updating Quiet Times - DeviceId - " + deviceEntity.getId());
        ArrayList arrayList = new ArrayList();
        int quietTimeCapacity = deviceEntity.getDeviceSpec().getQuietTimeCapacity();
        for (int i = 0; i < quietTimeCapacity; i++) {
            int i2 = i * 12;
            // A day field of "00" marks an unused slot; the slot number i stays the device index
            // of each record.
            if (!str.isEmpty() && !str.substring(i2 + 1, i2 + 3).equals("00")) {
                // Record "0FE070021001" gives F=1111 and E=1110, so all seven days are set, with
                // start "07:00", end "21:00", and the record enabled.
                int[] days = parseRepeatDays(str.substring(i2 + 1, i2 + 3), true);
                String formatTime = formatTime(str.substring(i2 + 3, i2 + 7));
                String formatTime2 = formatTime(str.substring(i2 + 7, i2 + 11));
                QuietTimeEntity quietTime = GizmoApp.getRepository().database.devicesDao().getQuietTimeByDeviceIndex(deviceEntity.getId(), i);
                if (quietTime == null) {
                    quietTime = new QuietTimeEntity(deviceEntity.getId(), Integer.valueOf(i));
                }
                quietTime.setDaysOfWeeks(DateTime.Weekday.toDaysList(days));
                // Days are stored twice, as a list and as the decimal form of
                // DateTime.Weekday.toInt.
                quietTime.setDaysOfWeekInBase10(String.valueOf(DateTime.Weekday.toInt(days)));
                quietTime.setStartingTime(formatTime);
                quietTime.setEndingTime(formatTime2);
                quietTime.setEnabled(str.substring(i2 + 11, i2 + 12).equals("1"));
                arrayList.add(quietTime);
            }
        }
        globalSettingsStruct.setQuietTimes(arrayList);
        Logger2.withTag("SETTINGS SYNC", "Updated Quiet Times - DeviceId - " + deviceEntity.getId());
    }

    /**
     * Walks 8-character records: days as two hex digits at [1,3), HHMM start at [3,7), "1" for
     * enabled at [7], with character 0 unread. i counts every record, including skipped all-zero
     * ones, so it stays the device index; a trailing partial record is ignored.
     */
    public static void syncTimeAlerts(DeviceEntity deviceEntity, String str, GlobalSettingsStruct globalSettingsStruct) throws Exception {
        Logger2.withTag("SETTINGS SYNC", "Updating Time Alerts - DeviceId - " + deviceEntity.getId());
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int i2 = 0;
        while (str.length() >= i2 + 8) {
            if (!str.substring(i2 + 1, i2 + 8).equals("0000000")) {
                TimeAlertEntity timeAlertByDeviceIndex = GizmoApp.getRepository().database.devicesDao().getTimeAlertByDeviceIndex(deviceEntity.getId(), i);
                int[] days = parseRepeatDays(str.substring(i2 + 1, i2 + 3), true);
                String formatTimeRange = formatTimeRange(str.substring(i2 + 3, i2 + 7), false);
                boolean equals = str.substring(i2 + 7, i2 + 8).equals("1");
                // A stored alert has only its days, start time and enabled flag replaced.
                if (timeAlertByDeviceIndex != null) {
                    timeAlertByDeviceIndex.setRepeatingDays(DateTime.Weekday.toInt(days));
                    timeAlertByDeviceIndex.setStartTime(formatTimeRange);
                    timeAlertByDeviceIndex.setEnabled(equals);
                } else {
                    timeAlertByDeviceIndex = new TimeAlertEntity(deviceEntity.getId(), Integer.valueOf(i), formatTimeRange, equals, DateTime.Weekday.toInt(days));
                }
                arrayList.add(timeAlertByDeviceIndex);
            }
            i2 += 8;
            i++;
        }
        globalSettingsStruct.setScheduledLocates(arrayList);
        Logger2.withTag("SETTINGS SYNC", "Updated Time Alerts - DeviceId - " + deviceEntity.getId());
    }

    /**
     * str is the battery level and must parse as a float, and str2 is stored as the firmware
     * version. Nothing is written when the device or its status is missing; otherwise the status
     * is saved with the current epoch time.
     */
    public static void updateDeviceStatus(DeviceEntity deviceEntity, String str, String str2) {
        DeviceData loadDeviceSync = GizmoApp.getRepository().loadDeviceSync(deviceEntity.getId());
        if (loadDeviceSync == null || loadDeviceSync.getDeviceStatus() == null) {
            return;
        }
        loadDeviceSync.getDeviceStatus().setBatteryLevel(Float.parseFloat(str), DateTime.getTrueEpochTime());
        loadDeviceSync.getDeviceStatus().setDeviceFirmwareVersion(str2);
        GizmoApp.getRepository().saveDeviceStatus(loadDeviceSync.getDeviceStatus());
    }

    public static String formatTime(String str) {
        // Expects at least four characters in HHMM order: "0730" gives "07:30".
        String substring = str.substring(0, 2);
        return substring + ":" + str.substring(2, 4);
    }

    // Unpacks seven day flags from two 4-bit values, read either as single hex digits or as hex-encoded characters
    public static int[] parseRepeatDays(String str, boolean isGp2Index) {
        String bigInteger;
        if (isGp2Index) {
            // With isGp2Index, each of the first two characters is one hex digit giving four bits;
            // otherwise each two-character pair is first passed through HexCodec.fromHex and the
            // result is read as a hex digit.
            bigInteger = new BigInteger(String.valueOf(str.charAt(0)), 16).toString(2);
        } else {
            bigInteger = new BigInteger(HexCodec.fromHex(str.substring(0, 2)), 16).toString(2);
        }
        // Pads to four bits, so "3" becomes "11" and then "0011".
        String format = "0000".substring(bigInteger.length()) + bigInteger;
        int parseInt = Integer.parseInt(format.substring(0, 1));
        int parseInt2 = Integer.parseInt(format.substring(1, 2));
        int parseInt3 = Integer.parseInt(format.substring(2, 3));
        int parseInt4 = Integer.parseInt(format.substring(3, 4));
        String bigInteger2;
        if (isGp2Index) {
            bigInteger2 = new BigInteger(String.valueOf(str.charAt(1)), 16).toString(2);
        } else {
            bigInteger2 = new BigInteger(HexCodec.fromHex(str.substring(2, 4)), 16).toString(2);
        }
        String format2 = "0000".substring(bigInteger2.length()) + bigInteger2;
        // Seven flags come out most significant bit first, so the second digit's lowest bit is
        // dropped: "FE" gives all ones and "3C" gives 0,0,1,1,1,1,0.
        return new int[]{parseInt, parseInt2, parseInt3, parseInt4, Integer.parseInt(format2.substring(0, 1)), Integer.parseInt(format2.substring(1, 2)), Integer.parseInt(format2.substring(2, 3))};
    }

    public static String formatTimeRange(String str, boolean isGp2Index) {
        if (isGp2Index) {
            // The gp2 form splits eight hex characters into two halves decoded by
            // HexCodec.fromHex, and location alerts use it. Time alerts pass plain "HHMM" to the
            // other branch, which gives "HH:MM".
            return HexCodec.fromHex(str.substring(0, 4)) + ":" + HexCodec.fromHex(str.substring(4, 8));
        }
        return str.substring(0, 2) + ":" + str.substring(2, 4);
    }
}

/*
 * Represents one chat message for a device as a Room row in messages, keyed by messageId. A
 * message built from a ModelMessage keeps the raw time in timestamp and also a display string in
 * date: full month name, day, and 12-hour time with an AM/PM marker in the default locale.
 * getEpochInSeconds parses that display string back to epoch seconds, so both directions must
 * share one pattern and one locale. The text helpers join the component items into plain strings
 * for previews and debug logs.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.text.SpannableStringBuilder;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.cybemex.gizmoguard.flow.message.ModelComponentItem;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import unnamed.Logger2;
import unnamed.ModelMessage;

@Entity(tableName = "messages")
public class MessageEntity {

    @Ignore
    public static final int MAX_COUNT = 750;
    @Getter
    private final String date;
    @Getter
    private final String sender;
    @Getter
    private final String text;
    @Getter
    private final String attachmentType;
    @Getter
    private final String attachmentUrl;
    @Getter
    private final String deviceId;
    /**
     * Raw time as received, in seconds or in milliseconds; only the digit count tells them apart,
     * and getEpochInSeconds reads it to choose the year.
     */
    @Getter
    public long timestamp;
    @Setter
    @Getter
    @PrimaryKey
    private long messageId;
    @Setter
    @Getter
    private String messageDuration;
    @Setter
    @Getter
    private String preview;
    /**
     * Component items that the text helpers concatenate. getRawTextMessage, getDigest and
     * displayDebug iterate it directly, so it must be non-null.
     */
    @Getter
    private final List<ModelComponentItem> listComponentItem;

    /**
     * Derives date from the message time and passes the same time, unchanged, as timestamp.
     */
    public MessageEntity(ModelMessage modelMessage, String deviceId) {
        this(modelMessage.getMessageId(),
                convertDateFromTimestampToString(modelMessage.getTime()),
                modelMessage.getSender(),
                modelMessage.getMessage(),
                modelMessage.getAttachmentType(),
                modelMessage.getAttachmentUrl(),
                deviceId,
                modelMessage.components,
                modelMessage.getPreview(),
                modelMessage.getTime());
    }

    public MessageEntity(long messageId, String date, String sender, String text, String attachmentType, String attachmentUrl, String deviceId, List<ModelComponentItem> listComponentItem, String preview, long timestamp) {
        this.messageId = messageId;
        this.date = date;
        this.sender = sender;
        this.text = text;
        this.attachmentType = attachmentType;
        this.attachmentUrl = attachmentUrl;
        this.deviceId = deviceId;
        this.listComponentItem = listComponentItem;
        this.preview = preview;
        this.timestamp = timestamp;
    }

    /**
     * Values with fewer than 13 digits count as seconds and are scaled by 1000: a 10-digit value
     * is multiplied, while a 13-digit value is used as milliseconds. Any exception returns "xx",
     * which getEpochInSeconds later fails to parse and turns into 0.
     */
    private static String convertDateFromTimestampToString(long timestamp) {
        final String SIMPLE_DATETIME_FORMAT = "MMMM d - hh:mm a";
        try {
            String strDate;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SIMPLE_DATETIME_FORMAT, Locale.getDefault());

            Logger2.logDebug("timestamp = " + timestamp);
            // Formats the value before the seconds check, so for input in seconds this line shows
            // a time close to the epoch start.
            Logger2.logDebug("strDateRecu = " + simpleDateFormat.format(new Date(timestamp)));
            String strTimestamp = String.valueOf(timestamp);

            // timestamps shorter than 13 digits are in seconds
            if (strTimestamp.length() < 13) {
                timestamp = timestamp * 1000;
            }
            Logger2.logDebug("timestamp 2 = " + timestamp);
            strDate = simpleDateFormat.format(new Date(timestamp));
            Logger2.logDebug("strDate = " + strDate);
            return strDate;
        } catch (Exception e) {
            Logger2.logError("e = " + e.getMessage());
            return "xx";
        }
    }

    /**
     * Writes every field except timestamp, duration and preview to the info log, followed by each
     * component's own debug output.
     */
    public void displayDebug() {

        Logger2.logInfo("mMessageId = " + messageId);
        Logger2.logInfo("mDate = " + date);
        Logger2.logInfo("mSender = " + sender);
        Logger2.logInfo("mAttachmentType = " + attachmentType);
        Logger2.logInfo("mAttachmentUrl = " + attachmentUrl);
        Logger2.logInfo("mText = " + text);
        Logger2.logInfo("mDeviceId = " + deviceId);

        for (ModelComponentItem item : this.listComponentItem) {
            item.displayDebug();
        }
    }

    /**
     * Each text is followed by one space, so the result ends with a trailing space; an empty list
     * gives an empty string.
     */
    public String getRawTextMessage() {
        StringBuilder rawMessage = new StringBuilder();
        for (ModelComponentItem item : this.listComponentItem) {
            rawMessage.append(item.getText());
            rawMessage.append(" ");
        }
        return rawMessage.toString();
    }

    /**
     * Puts an attachment label first for the three known types, then each component text followed
     * by a space. No space follows the label, so the first text runs straight on after it. The
     * builder is turned into a plain String, so no styling survives.
     */
    public String getDigest() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ("picture".equals(this.attachmentType)) {
            spannableStringBuilder.append("Attachment: picture");
        }
        if ("audio".equals(this.attachmentType)) {
            spannableStringBuilder.append("Attachment: audio file");
        }
        if ("video".equals(this.attachmentType)) {
            spannableStringBuilder.append("Attachment: video file");
        }
        for (ModelComponentItem item : this.listComponentItem) {
            spannableStringBuilder.append(item.getText()).append(" ");
        }
        return spannableStringBuilder.toString();
    }

    // return seconds since the epoch or 0L if message can't be parsed
    public long getEpochInSeconds() {
        // A null or empty date returns 0 without parsing.
        if (this.date == null || this.date.isEmpty()) return 0L;
        long timestamp = 0;
        final String SIMPLE_DATETIME_FORMAT = "MMMM d - hh:mm a";
        // Must mirror the pattern in convertDateFromTimestampToString, and the default locale must
        // match the one used for the month names. Because the string has no year, the year is taken
        // from timestamp, or the current year if timestamp is not set. Case-insensitive parsing
        // accepts both "PM" and "pm".
        Calendar yearCalendar = Calendar.getInstance();
        if (this.timestamp > 0) {
            // Same fewer-than-13-digits rule as convertDateFromTimestampToString, applied here
            // only to pick the year.
            long timestampMs = String.valueOf(this.timestamp).length() < 13 ? this.timestamp * 1000 : this.timestamp;
            yearCalendar.setTimeInMillis(timestampMs);
        }
        DateTimeFormatter dtf = new DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern(SIMPLE_DATETIME_FORMAT)
                .parseDefaulting(ChronoField.YEAR, yearCalendar.get(Calendar.YEAR))
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
                .toFormatter(Locale.getDefault());
        try {
            LocalDateTime localDateTime = LocalDateTime.parse(this.date, dtf);
            Logger2.logDebug(localDateTime.toString());

            // Applies the zone offset in effect now, not the one at the message time, so a message
            // from before a daylight-saving change converts with the current offset.
            OffsetDateTime offsetDateTime = OffsetDateTime.now();
            ZoneOffset zoneOffSet = offsetDateTime.getOffset();
            timestamp = localDateTime.toEpochSecond(zoneOffSet);
            Logger2.logDebug(String.valueOf(timestamp));
        } catch (DateTimeParseException exp) {
            Logger2.logDebug(exp.getMessage());
        }
        return timestamp;
    }
}

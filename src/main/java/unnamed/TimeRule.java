/*
 * Parcelable value object for a time rule. It holds label, code and token strings, enabled,
 * locked, muted and hidden flags, optional start, end and limit times, and source and note
 * strings. writeToParcel and CREATOR must write and read the fields in exactly the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRule implements Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so any change on one side must be
     * made on the other. For example, a null startTime is written as a single 0 byte with no long,
     * so the reader skips readLong and leaves the field null.
     */
    public static final Parcelable.Creator<TimeRule> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            TimeRule timeRule = new TimeRule();
            timeRule.label = parcel.readString();
            timeRule.code = parcel.readString();
            timeRule.token = parcel.readString();
            // Booleans travel as one byte each, and any non-zero byte reads as true.
            timeRule.enabled = parcel.readByte() != 0;
            timeRule.startTime = parcel.readByte() == 0 ? null : Long.valueOf(parcel.readLong());
            timeRule.endTime = parcel.readByte() == 0 ? null : Long.valueOf(parcel.readLong());
            timeRule.locked = parcel.readByte() != 0;
            timeRule.muted = parcel.readByte() != 0;
            timeRule.hidden = parcel.readByte() != 0;
            timeRule.source = parcel.readString();
            // The ternary is written the other way round from startTime and endTime, but has the
            // same meaning: a flag of 1 is followed by the long.
            timeRule.limitTime = parcel.readByte() != 0 ? Long.valueOf(parcel.readLong()) : null;
            timeRule.note = parcel.readString();
            return timeRule;
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new TimeRule[i];
        }
    };
    public String code;
    public boolean enabled;
    public Long endTime;
    public boolean hidden;
    public String label;
    public Long limitTime;
    public boolean locked;
    public boolean muted;
    public String note;
    public String source;
    public Long startTime;
    public String token;

    /**
     * The parameter order matches the parcel order, not the order in which the fields are
     * declared.
     */
    public TimeRule(String label, String code, String token, boolean enabled, Long startTime, Long endTime, boolean locked, boolean muted, boolean hidden, String source, Long limitTime, String note) {
        this.label = label;
        this.code = code;
        this.token = token;
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.locked = locked;
        this.muted = muted;
        this.hidden = hidden;
        this.source = source;
        this.limitTime = limitTime;
        this.note = note;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    // Nullable Longs are written as a presence flag followed by the value.
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Long limitTime = this.limitTime;
        Long endTime = this.endTime;
        parcel.writeString(this.label);
        parcel.writeString(this.code);
        parcel.writeString(this.token);
        // Flags are written as 1 or 0 and decoded by CREATOR as non-zero or zero.
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        Long startTime = this.startTime;
        if (startTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(startTime.longValue());
        }
        if (endTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(endTime.longValue());
        }
        parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.muted ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        parcel.writeString(this.source);
        if (limitTime == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(limitTime.longValue());
        }
        parcel.writeString(this.note);
    }

    /**
     * Used by CREATOR, which then fills each field from the parcel.
     */
    public TimeRule() {
    }
}

/*
 * Room row holding per-kid runtime state: message flags and whether a locate request is active.
 * The time the locate request started is stored so that its active state can expire.
 */
package com.cybemex.gizmoguard.db.entity.kid;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

/**
 * Store kid data in DB
 */
@Entity(tableName = "kids_data")
public class KidDataEntity
{
    @NonNull
    @PrimaryKey
    @Getter    // kid ID
    private final String childId;

    @Getter
    private long lastStartLocateTimeStamp;

    @Setter
    @Getter
    private boolean hasMessage;

    /**
     * need send message or not
     */
    @Setter
    @Getter
    private boolean nbrMessage;

    private boolean isLocating;

    /**
     * Takes the locating flag but not the start timestamp, which stays 0 until set through
     * setLastStartLocateTimeStamp or setLocating(long).
     */
    public KidDataEntity(@NonNull String childId, boolean isLocating)
    {
        this.isLocating = isLocating;
        this.childId = childId;
    }

    @Ignore
    public KidDataEntity(@NonNull String childId)
    {
        // Leaves isLocating false and the start timestamp at 0.
        this.childId = childId;
    }

    public boolean isLocating()
    {
        // locating expires two minutes after it was started
        return isLocating && (lastStartLocateTimeStamp + 120000L) > Calendar.getInstance().getTimeInMillis();
    }

    public boolean isLocatingWithoutTimeStamp()
    {
        return isLocating;
    }

    public void setLocating(boolean locating)
    {
        // Changes only the flag. Turning it back on keeps the old timestamp, so the expiry check
        // in isLocating still counts from that earlier start.
        isLocating = locating;
    }

    public void setLocating(long lastStartLocateTimeStamp)
    {
        // Sets the flag and the start time together, which opens a fresh two-minute window.
        isLocating = true;
        this.lastStartLocateTimeStamp = lastStartLocateTimeStamp;
    }

    public void setLastStartLocateTimeStamp(long lastStartLocateTimeStamp)
    {
        this.lastStartLocateTimeStamp = lastStartLocateTimeStamp;
    }
}

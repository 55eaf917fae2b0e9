/*
 * A Room row in the canned_messages table that holds one canned message for a device. It is built
 * either from a CannedMessage model, where missing optional fields become defaults, or by copying
 * another entity. The SerializedName keys let Gson map the same fields to and from JSON.
 */
package com.cybemex.gizmoguard.db.entity.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import unnamed.CannedMessage;

@Entity(tableName = "canned_messages",
        indices = {@Index("deviceId"), @Index(value = "deviceIndex"),
                @Index(value = "serverId")})
@Getter
@Setter
@NoArgsConstructor
public class CannedMessageEntity {

    @PrimaryKey(autoGenerate = true)
    public int dbKey; // primary key is a must-have for every entity

    @NonNull
    private String deviceId;
    @SerializedName("device_index")
    private int deviceIndex;
    @SerializedName("canned_message_id")
    private long serverId;
    @SerializedName("message")
    private String message;
    @SerializedName("emergency_message")
    private boolean isEmergency;

    public CannedMessageEntity(@NonNull CannedMessage cannedMessage, @NonNull String deviceId) {
        this.deviceId = deviceId;
        // A null device index is stored as 0, because the column is a primitive int.
        this.deviceIndex = cannedMessage.getDeviceIndex() == null ? 0 : cannedMessage.getDeviceIndex();
        this.serverId = cannedMessage.getCannedMessageId();
        this.message = cannedMessage.getMessage();
        // A null emergency flag counts as false, so only an explicit true marks the message as an
        // emergency.
        this.isEmergency = cannedMessage.getEmergencyMessage() != null && cannedMessage.getEmergencyMessage();
    }

    // Ignore keeps Room from using this constructor, so Room builds rows through the no-arg
    // constructor and the setters.
    @Ignore
    public CannedMessageEntity(@NonNull CannedMessageEntity other) {
        // The copy keeps the same dbKey, so saving it updates the original row instead of
        // inserting a new one.
        this.dbKey = other.dbKey;
        this.deviceId = other.deviceId;
        this.deviceIndex = other.deviceIndex;
        this.serverId = other.serverId;
        this.message = other.message;
        this.isEmergency = other.isEmergency;
    }
}

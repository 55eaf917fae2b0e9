/*
 * Room row for one chat group message, keyed by the pair of group id and message id. Every column
 * is a public field set once by the single constructor, which lists the fields in the key's order
 * followed by the message data. The toString output is meant for logging.
 */
package com.cybemex.gizmoguard.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.cybemex.gizmoguard.db.enhancedType.MessagePart;

import lombok.Getter;

import unnamed.MessageSender;

/**
 * The same messageId may appear in different groups; only the pair (groupId, messageId) must be
 * unique in chat_group_messages.
 */
@Getter
@Entity(primaryKeys = {"groupId", "messageId"}, tableName = "chat_group_messages")
public class ChatGroupMessageEntity {
    public long groupId;
    public long messageId;
    public long timestamp;

    // Identifies the kind of sender, with userUUID, deviceUUID and caregiverUUID naming who sent
    // the message.
    public MessageSender messageType;
    public String userUUID;
    public String deviceUUID;
    public String caregiverUUID;

    public MessagePart messagePayload;

    public ChatGroupMessageEntity(long groupId, long messageId, long timestamp,
                                  MessageSender messageType, String userUUID, String deviceUUID, String caregiverUUID,
                                  MessagePart messagePayload) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.messageType = messageType;
        this.userUUID = userUUID;
        this.deviceUUID = deviceUUID;
        this.caregiverUUID = caregiverUUID;
        this.messagePayload = messagePayload;
    }

    // The output labels the timestamp as dateStamp and starts a new line before the payload, so a
    // long payload does not bury the key fields.
    @NonNull
    @Override
    public String toString() {
        return "ChatGroupMessagesEntity{" +
                        "groupId=" + groupId +
                        ", messageId=" + messageId +
                        ", dateStamp=" + timestamp +
                        ", messageType='" + messageType + '\'' +
                        ", userUUID='" + userUUID + '\'' +
                        ", deviceUUID='" + deviceUUID + '\'' +
                        ", caregiverUUID='" + caregiverUUID + '\'' +
                        ", \nmessagePayload=" + messagePayload +
                        '}';
    }

}

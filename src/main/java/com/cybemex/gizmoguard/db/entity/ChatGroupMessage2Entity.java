/*
 * Holds one chat group message together with extra group details for joined query results: the
 * group label, owner, wearers and other members. Only the message fields are set by the
 * constructor; the four extra fields are public and filled afterwards.
 */
package com.cybemex.gizmoguard.db.entity;

import com.cybemex.gizmoguard.db.enhancedType.MessagePart;

import java.util.List;

import lombok.Getter;

import unnamed.GroupOwner;
import unnamed.GroupWearer;
import unnamed.MessageSender;
import unnamed.OtherMember;

/**
 * Simple java object for joins in the tables.
 */
@Getter
public class ChatGroupMessage2Entity extends ChatGroupMessageEntity {
    public List<GroupWearer> wearers;
    public GroupOwner owner;
    public List<OtherMember> others;
    public String groupLabel;

    /**
     * The seqNum argument becomes the parent's messageId, which is part of the composite primary
     * key.
     */
    public ChatGroupMessage2Entity(long groupId, long seqNum, long timestamp, MessageSender messageType, String userUUID, String deviceUUID, String caregiverUUID, MessagePart messagePayload) {
        super( groupId, seqNum, timestamp, messageType, userUUID, deviceUUID, caregiverUUID, messagePayload );
    }
}

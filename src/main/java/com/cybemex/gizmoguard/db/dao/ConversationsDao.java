package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.MapInfo;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cybemex.gizmoguard.db.entity.ChatGroupMessage2Entity;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;

import java.util.List;
import java.util.Map;

import unnamed.ChatGroupEntity;
import unnamed.ConversationGroupSummary;
import unnamed.GroupWearer;
import unnamed.OtherMember;
import unnamed.PictureKey;

/**
 * DAO for chat groups and their messages.
 */
@Dao
public interface ConversationsDao {

    /**
     * Get all the chat groups in the database.
     *
     * @return The chat groups in the database.
     */
    @Query("SELECT * FROM chat_group")
    List<ChatGroupEntity> getChatGroups();

    @Query("SELECT * FROM chat_group")
    LiveData<List<ChatGroupEntity>> getChatGroupsLive();

    @Query("SELECT * FROM chat_group WHERE groupId = :groupId")
    LiveData<ChatGroupEntity> getChatGroupLive(final long groupId);

    @Query("SELECT * FROM chat_group WHERE groupId = :groupId")
    ChatGroupEntity getChatGroup(final long groupId);

    /**
     * Insert a chat group in the database, if the chat group already exists, replace it.
     *
     * @param chat the chat group to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChatGroup(ChatGroupEntity chat);

    /**
     * Delete all chat groups.
     */
    @Query("DELETE FROM chat_group")
    public void clearChatGroups();

    @Query("SELECT * FROM chat_group_messages WHERE groupId = :groupId")
    List<ChatGroupMessageEntity> getGroupMessages(long groupId);

    @Query("SELECT * FROM chat_group_messages WHERE groupId = :groupId")
    LiveData<List<ChatGroupMessageEntity>> getLiveGroupMessages(long groupId);

    @Query("SELECT chat_group_messages.*, chat_group.owner, chat_group.wearers, chat_group.'others', groupLabel FROM chat_group_messages, chat_group" +
            " WHERE chat_group_messages.groupId = :groupId and chat_group.groupId = :groupId")
    LiveData<List<ChatGroupMessage2Entity>> getLiveGroupMessagesAndPartners(long groupId);

    @Query("SELECT lastSyncMessageId FROM chat_group WHERE groupId = :chatGroupId")
    Long getLastSyncMessageId(long chatGroupId);

    @Query("UPDATE chat_group SET lastSyncMessageId = :lastSyncMessage WHERE groupId = :chatGroupId")
    void updateLastSyncMessageId(long chatGroupId, long lastSyncMessage);

    /**
     * Insert a message in the database, if the message already exists, replace it.
     *
     * @param message the message to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(ChatGroupMessageEntity message);

    /**
     * Insert messages in the database, replacing existing ones.
     *
     * @param messages the messages to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessages(List<ChatGroupMessageEntity> messages);

    /**
     * Delete all group messages.
     */
    @Query("DELETE FROM chat_group_messages")
    public void clearAllGroupMessages();

    @Query("DELETE FROM chat_group_messages WHERE groupId = :groupId")
    public void clearGroupMessages(Long groupId);

    @Query("DELETE FROM chat_group_messages WHERE groupId = :groupId")
    void deleteGroupMessages(long groupId);

    @Query("DELETE FROM chat_group_messages WHERE groupId IN (:groups)")
    void clearGroupsMessages(List<Long> groups);

    @Transaction
    @Query("SELECT " +
            "chatGroup.groupId as groupGUId, " +
            "chatGroup.groupLabel as label, " +
            "chatGroup.groupPictureKey as pictureKey, " +
            "null as digest, " +
            "0 as epochSecond, " +
            "0 as unreadCount, " +
            "null as memberPairsOfNameAndPictureKeys " +
            "FROM chat_group AS chatGroup " +
            "ORDER BY chatGroup.groupId "
    )
    LiveData<List<ConversationGroupSummary>> conversationsGroupLive();

    @Transaction
    @Query("SELECT " +
            "chatGroup.groupId as groupGUId, " +
            "chatGroup.groupLabel as label, " +
            "chatGroup.groupPictureKey as pictureKey, " +
                "null as digest, " +
            "0 as epochSecond, " +
                "0 as unreadCount, " +
                "null as memberPairsOfNameAndPictureKeys " +

            "FROM chat_group AS chatGroup " +
            "ORDER BY chatGroup.groupId DESC LIMIT 1"
    )
    ConversationGroupSummary lastCreatedConversationGroup();

        @Query("SELECT " +
                "groupId, " +
                "SUM(count) as count " +
                "FROM (" +
                "SELECT " +
                "chat_group.groupId as groupId, " +
                " COUNT(chat_group_messages.messageId) as count " +
                "FROM chat_group, chat_group_messages " +
                "WHERE chat_group.groupId=chat_group_messages.groupId AND chat_group_messages.messageId > chat_group.userLastReadMessageId " +
                "GROUP BY chat_group.groupId " +
                "UNION " +
                "SELECT " +
                "chat_group.groupId as groupId, " +
                " 0  as count " +
                "FROM chat_group) as CT " +
                "GROUP BY CT.groupId"
    )
    LiveData<Map<Long /* groupId*/, Integer>> conversationGroupsUnreadCount();


    @Query("UPDATE chat_group SET userLastReadMessageId = :lastReadMessageId WHERE groupId = :chatGroupId")
    void markChatGroupAsRead(long lastReadMessageId, long chatGroupId);

    @Query("UPDATE chat_group SET groupPictureKey = :groupPictureKey WHERE groupId = :groupId")
    void updateChatGroupPicture(long groupId, PictureKey groupPictureKey);

    @Query("UPDATE chat_group SET groupLabel = :groupLabel WHERE groupId = :groupId")
    void updateChatGroupLabel(long groupId, String groupLabel);

    @Query("UPDATE chat_group SET groupLabel = :groupLabel, groupPictureKey = :groupPictureKey WHERE groupId = :groupId")
    void updateChatGroupIdentity(long groupId, String groupLabel, PictureKey groupPictureKey);

    @Query("UPDATE chat_group SET wearers = :wearers, 'others' = :others WHERE groupId = :groupId")
    void setChatGroupMembers(long groupId, List<GroupWearer> wearers, List<OtherMember> others);

    @Query("SELECT * FROM chat_group_messages WHERE groupId = :groupId ORDER BY messageId desc LIMIT 1")
    LiveData<ChatGroupMessageEntity> liveLastMessage(long groupId);

    @Query("SELECT messageId FROM chat_group_messages WHERE groupId = :groupId ORDER BY messageId desc LIMIT 1")
    long getLastGroupMessageId(long groupId);

    @Query("SELECT messageId FROM chat_group_messages WHERE groupId = :groupId ORDER BY messageId asc LIMIT 1")
    long getFirstGroupMessageId(long groupId);

    @MapInfo(keyColumn = "keyGroupId")
    @Query("SELECT " +
            "chat_group.groupId AS keyGroupId, " +
            "chat_group_messages.* " +
            "FROM chat_group, chat_group_messages " +
            "WHERE " +
            "chat_group_messages.messageId = " +
            " (SELECT GM.messageId FROM chat_group_messages AS GM WHERE GM.groupId = chat_group.groupId ORDER BY GM.messageId desc LIMIT 1)"
    )
    LiveData<Map<Long, ChatGroupMessageEntity>> liveLastMessageForEachGroup();

    @Query("DELETE FROM chat_group WHERE groupId = :chatGroupId")
    void deleteChatGroup(long chatGroupId);

    @Delete
    void deleteChatGroup(ChatGroupEntity session);

}

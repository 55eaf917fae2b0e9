/*
 * Stores chat groups and their messages in two SQLite tables, chat_group and chat_group_messages,
 * through Room on the RoomDatabase passed to the constructor. Writes go through insertion,
 * deletion and shared update statements that are set up once in the constructor, and each write
 * runs in its own transaction that commits only if the statement returns without throwing. Reads
 * map cursor rows back into entities, rebuilding picture keys, member lists and message payloads
 * from their stored strings through converter classes. Methods returning LiveData rerun their
 * query whenever a watched table changes, and keep their query object until the callable is
 * finalized.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessage2Entity;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;
import com.cybemex.gizmoguard.db.typeconverter.MessageTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.ChatGroupEntity;
import unnamed.ConversationGroupSummary;
import unnamed.DatabaseConverters;
import unnamed.GroupMemberConverters;
import unnamed.GroupWearer;
import unnamed.MessageSender;
import unnamed.OtherMember;
import unnamed.PictureKey;

/**
 * Each instance method that does not return LiveData runs on the calling thread and first asserts
 * it is not inside a suspending transaction; the LiveData methods only set up a query and a
 * callable, and the query runs later when the LiveData is active or a watched table changes.
 */
public final class ConversationsDao_Impl implements ConversationsDao {
  /**
   * Database that owns the connection and the transactions; every adapter and shared statement
   * below is built on it, and its invalidation tracker drives all LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes every column of a ChatGroupEntity with INSERT OR REPLACE, so a row that conflicts with
   * an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<ChatGroupEntity> __insertionAdapterOfChatGroupEntity;

  /**
   * Writes every column of a message with INSERT OR REPLACE, so storing a message that conflicts
   * with a stored one overwrites the stored row.
   */
  private final EntityInsertionAdapter<ChatGroupMessageEntity> __insertionAdapterOfChatGroupMessageEntity;

  /**
   * Deletes one chat group row matched by groupId alone; the other fields of the passed entity
   * play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ChatGroupEntity> __deletionAdapterOfChatGroupEntity;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL text; methods acquire a compiled statement,
   * bind it, run it and release it, so the SQL is reused across calls instead of recompiled each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearChatGroups;

  /**
   * Deletes one group row by bare id; that group's messages stay in chat_group_messages.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatGroup;

  /**
   * Sets the read marker that the unread count query compares message ids against.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkChatGroupAsRead;

  /**
   * Sets the sync marker that getLastSyncMessageId reads back.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncMessageId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatGroupLabel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatGroupPicture;

  /**
   * Changes label and picture together in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChatGroupIdentity;

  /**
   * Replaces both member JSON columns of one group in a single statement; the owner column is left
   * as it is.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetChatGroupMembers;

  /**
   * Empties the message table for every group at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllGroupMessages;

  /**
   * Deletes the messages of one group; both clearGroupMessages and deleteGroupMessages acquire
   * this same holder.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGroupMessages;

  /**
   * Only creates the adapters and statement holders; no SQL is compiled or run until a method
   * first uses one, so building the DAO costs no database work.
   */
  public ConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatGroupEntity = new EntityInsertionAdapter<ChatGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders follow the column list, so bind must fill index 1 with groupId through
        // index 9 with creationTimestamp; adding or moving a column means changing this text and
        // bind together.
        return "INSERT OR REPLACE INTO `chat_group` (`groupId`,`groupLabel`,`groupPictureKey`,`userLastReadMessageId`,`owner`,`wearers`,`others`,`lastSyncMessageId`,`creationTimestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatGroupEntity entity) {
        // groupId is a primitive long and is always bound; the nullable label is bound as NULL
        // when absent so it reads back as null.
        statement.bindLong(1, entity.groupId);
        if (entity.groupLabel == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.groupLabel);
        }
        // Only the path string of the picture key is stored: a null key and a key whose path is
        // null both end up as NULL in the column.
        final String _tmp;
        if (entity.groupPictureKey == null) {
          _tmp = null;
        } else {
          _tmp = entity.groupPictureKey.path;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The entity field lastMsgRead fills the userLastReadMessageId column, the marker against
        // which unread messages are counted.
        statement.bindLong(4, entity.lastMsgRead);
        final String _tmp_1;
        // The owner is stored as Gson JSON and read back with GroupMemberConverters.stringToOwner,
        // so both sides must agree on the JSON shape; a null owner is stored as NULL.
        _tmp_1 = entity.owner != null ? new Gson().toJson(entity.owner) : null;
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // A null wearers list is swapped for an empty ArrayList before serialising, so the column
        // gets the JSON text [] instead of NULL and reads back as whatever the converter makes of
        // an empty array.
        _tmp_2 = (entity.wearers != null ? entity.wearers : new ArrayList<GroupWearer>()) != null ? new Gson().toJson((entity.wearers != null ? entity.wearers : new ArrayList<GroupWearer>())) : null;
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        // Same treatment for the others list: null is written as the JSON text [] rather than
        // NULL.
        _tmp_3 = (entity.others != null ? entity.others : new ArrayList<OtherMember>()) != null ? new Gson().toJson((entity.others != null ? entity.others : new ArrayList<OtherMember>())) : null;
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // Both markers are primitive longs and are bound exactly as held, so a group that was
        // never synced or created stores 0.
        statement.bindLong(8, entity.lastSyncMessageId);
        statement.bindLong(9, entity.epochCreation);
      }
    };
    this.__insertionAdapterOfChatGroupMessageEntity = new EntityInsertionAdapter<ChatGroupMessageEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Eight placeholders in column order; bind fills index 1 with groupId through index 8 with
        // messagePayload.
        return "INSERT OR REPLACE INTO `chat_group_messages` (`groupId`,`messageId`,`timestamp`,`messageType`,`userUUID`,`deviceUUID`,`caregiverUUID`,`messagePayload`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatGroupMessageEntity entity) {
        // groupId, messageId and timestamp are primitives, so they are always bound and never
        // NULL.
        statement.bindLong(1, entity.groupId);
        statement.bindLong(2, entity.messageId);
        statement.bindLong(3, entity.timestamp);
        final String _tmp;
        // The sender type is stored as the string MessageTypeConverters.toString returns and read
        // back with fromString; a null result is bound as NULL.
        _tmp = MessageTypeConverters.toString(entity.messageType);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Each of the three id strings is bound independently, as NULL when its field is null, so
        // any of them can be absent in a stored row.
        if (entity.userUUID == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.userUUID);
        }
        if (entity.deviceUUID == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.deviceUUID);
        }
        if (entity.caregiverUUID == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.caregiverUUID);
        }
        final String _tmp_1;
        // The payload is written with messagePartVoiceToString and read back everywhere with
        // messagePartVoiceFromString, so these two must stay a matching pair for every payload
        // kind stored here.
        _tmp_1 = MessageTypeConverters.messagePartVoiceToString(entity.messagePayload);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
      }
    };
    // The deletion adapter binds just the key and runs the DELETE through handle.
    this.__deletionAdapterOfChatGroupEntity = new EntityDeletionOrUpdateAdapter<ChatGroupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `chat_group` WHERE `groupId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ChatGroupEntity entity) {
        // Only the key is bound, so an entity whose other fields are out of date still deletes the
        // row with that groupId.
        statement.bindLong(1, entity.groupId);
      }
    };
    this.__preparedStmtOfClearChatGroups = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // No WHERE clause: every chat group row goes, while chat_group_messages is left as it is.
        final String _query = "DELETE FROM chat_group";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatGroup = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter but keyed by a bare id; the group's messages are not
        // removed.
        final String _query = "DELETE FROM chat_group WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkChatGroupAsRead = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The new read marker is parameter 1 and the group id parameter 2, so markChatGroupAsRead
        // binds them in that order even though it receives them the other way round.
        final String _query = "UPDATE chat_group SET userLastReadMessageId = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncMessageId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter 1 is the new sync marker, parameter 2 the group id.
        final String _query = "UPDATE chat_group SET lastSyncMessageId = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatGroupLabel = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter 1 is the label, possibly NULL; parameter 2 is the group id.
        final String _query = "UPDATE chat_group SET groupLabel = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatGroupPicture = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter 1 is the picture path string, possibly NULL; parameter 2 is the group id.
        final String _query = "UPDATE chat_group SET groupPictureKey = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatGroupIdentity = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Label and picture change in one statement, so the two updates commit or roll back
        // together.
        final String _query = "UPDATE chat_group SET groupLabel = ?, groupPictureKey = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetChatGroupMembers = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter 1 takes the wearers JSON, parameter 2 the others JSON and parameter 3 the
        // group id.
        final String _query = "UPDATE chat_group SET wearers = ?, 'others' = ? WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllGroupMessages = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Removes the messages of every group while chat_group rows and their read and sync
        // markers stay.
        final String _query = "DELETE FROM chat_group_messages";
        return _query;
      }
    };
    this.__preparedStmtOfClearGroupMessages = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // One parameter, the group id whose messages are removed.
        final String _query = "DELETE FROM chat_group_messages WHERE groupId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one group; setTransactionSuccessful is reached only when insert returns,
   * so if it throws, endTransaction in the finally rolls the change back.
   */
  @Override
  public void insertChatGroup(final ChatGroupEntity chatGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroupEntity.insert(chatGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores one message in its own transaction; chat_group is not touched, so the group's read and
   * sync markers keep their values.
   */
  @Override
  public void insertMessage(final ChatGroupMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroupMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction, so if any insert throws none of the list is kept; an
   * empty list commits with nothing written.
   */
  @Override
  public void insertMessages(final List<ChatGroupMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroupMessageEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches by groupId only; no error is raised when no row has that id, and the group's messages
   * remain.
   */
  @Override
  public void deleteChatGroup(final ChatGroupEntity chatGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatGroupEntity.handle(chatGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all chat groups in one transaction; messages of those groups remain until cleared
   * separately.
   */
  @Override
  public void clearChatGroups() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the holder's compiled statement, or a fresh one while another caller holds
    // it; the outer finally gives it back with release even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearChatGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is discarded, so callers cannot tell whether
        // anything was removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearChatGroups.release(_stmt);
    }
  }

  /**
   * Deletes the row for this id; an id with no row is not an error, and its messages are kept.
   */
  @Override
  public void deleteChatGroup(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChatGroup.release(_stmt);
    }
  }

  /**
   * After this, conversationGroupsUnreadCount counts only messages with a larger messageId.
   * Example: marker 12 with messages 9, 11, 12 and 15 leaves one unread.
   */
  @Override
  public void markChatGroupAsRead(final long groupId, final long lastMessageRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChatGroupAsRead.acquire();
    int _argIndex = 1;
    // Bound first because the SQL puts the marker before the WHERE clause.
    _stmt.bindLong(_argIndex, lastMessageRead);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkChatGroupAsRead.release(_stmt);
    }
  }

  /**
   * Sets the marker read back by getLastSyncMessageId; an unknown groupId updates no row and
   * raises no error.
   */
  @Override
  public void updateLastSyncMessageId(final long groupId, final long lastSyncMessageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncMessageId.acquire();
    int _argIndex = 1;
    // The marker comes first in the SQL, so it takes index 1 and the group id index 2.
    _stmt.bindLong(_argIndex, lastSyncMessageId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncMessageId.release(_stmt);
    }
  }

  /**
   * A null label clears the column to NULL, which getChatGroup then reads back as a null
   * groupLabel.
   */
  @Override
  public void updateChatGroupLabel(final long groupId, final String label) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatGroupLabel.acquire();
    int _argIndex = 1;
    // The label is nullable, so NULL must be bound explicitly; bindString cannot take null.
    if (label == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, label);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChatGroupLabel.release(_stmt);
    }
  }

  /**
   * Stores only pictureKey.path; a null key or a null path clears the column to NULL.
   */
  @Override
  public void updateChatGroupPicture(final long groupId, final PictureKey pictureKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatGroupPicture.acquire();
    int _argIndex = 1;
    final String _tmp;
    if (pictureKey == null) {
      _tmp = null;
    } else {
      _tmp = pictureKey.path;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChatGroupPicture.release(_stmt);
    }
  }

  /**
   * Binds label, then picture path, then group id, in the order of the SQL, and runs them as one
   * update.
   */
  @Override
  public void updateChatGroupIdentity(final long groupId, final String label,
      final PictureKey pictureKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatGroupIdentity.acquire();
    int _argIndex = 1;
    if (label == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, label);
    }
    _argIndex = 2;
    final String _tmp;
    if (pictureKey == null) {
      _tmp = null;
    } else {
      _tmp = pictureKey.path;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateChatGroupIdentity.release(_stmt);
    }
  }

  /**
   * Replaces both member lists of one group; a null list on either side writes the JSON text []
   * and so empties that list, while the owner column is left as it is.
   */
  @Override
  public void setChatGroupMembers(final long groupId, final List<GroupWearer> wearers,
      final List<OtherMember> others) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetChatGroupMembers.acquire();
    int _argIndex = 1;
    final String _tmp;
    // A new Gson instance serialises the wearers each call; null becomes an empty list first, so
    // this always yields a JSON array.
    _tmp = (wearers != null ? wearers : new ArrayList<GroupWearer>()) != null ? new Gson().toJson((wearers != null ? wearers : new ArrayList<GroupWearer>())) : null;
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    // Same for others, bound as parameter 2 ahead of the group id.
    _tmp_1 = (others != null ? others : new ArrayList<OtherMember>()) != null ? new Gson().toJson((others != null ? others : new ArrayList<OtherMember>())) : null;
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetChatGroupMembers.release(_stmt);
    }
  }

  /**
   * Empties the message table for every group in one transaction; chat_group rows are kept.
   */
  @Override
  public void clearAllGroupMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroupMessages.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllGroupMessages.release(_stmt);
    }
  }

  /**
   * Takes a boxed id: a null id binds NULL, and groupId = NULL matches no row in SQL, so nothing
   * is deleted.
   */
  @Override
  public void clearGroupMessages(final Long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGroupMessages.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, groupId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearGroupMessages.release(_stmt);
    }
  }

  /**
   * The IN list length depends on the input, so the SQL is built and compiled fresh on each call
   * instead of using a shared statement.
   */
  @Override
  public void clearGroupsMessages(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM chat_group_messages WHERE groupId IN (");
    // A null list still gets one placeholder, bound to NULL below, so the SQL stays well formed
    // and IN (NULL) matches nothing. Example: ids 3 and 5 give IN (?,?) with 3 bound to parameter
    // 1 and 5 to parameter 2.
    final int _inputSize = groupIds == null ? 1 : groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (groupIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Long _item : groupIds) {
        // A null element binds NULL at its own position, matching nothing, and the index still
        // advances so later ids keep their places.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The delete runs in a transaction so all listed groups are cleared together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same SQL and shared statement as clearGroupMessages, but the id is a primitive long, so there
   * is no NULL case.
   */
  @Override
  public void deleteGroupMessages(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGroupMessages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearGroupMessages.release(_stmt);
    }
  }

  /**
   * Every group row, rebuilt into ChatGroupEntity objects. The query object is acquired once here
   * and reused by every rerun of call; it is released only in finalize.
   */
  @Override
  public LiveData<List<ChatGroupEntity>> getChatGroupsLive() {
    final String _sql = "SELECT * FROM chat_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument false means call runs without a surrounding transaction; any write to
    // chat_group makes the tracker rerun it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group"}, false, new Callable<List<ChatGroupEntity>>() {
      @Override
      @Nullable
      public List<ChatGroupEntity> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally, while the query object it
        // reads from stays alive for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so a missing or renamed column makes the lookup
          // throw rather than read a wrong column.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLabel");
          final int _cursorIndexOfGroupPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPictureKey");
          final int _cursorIndexOfLastMsgRead = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastReadMessageId");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfWearers = CursorUtil.getColumnIndexOrThrow(_cursor, "wearers");
          final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
          final int _cursorIndexOfLastSyncMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncMessageId");
          final int _cursorIndexOfEpochCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<ChatGroupEntity> _result = new ArrayList<ChatGroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatGroupEntity _item;
            // Groups are built with a no-argument constructor and filled through public fields,
            // unlike messages, which use a constructor.
            _item = new ChatGroupEntity();
            _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
              _item.groupLabel = null;
            } else {
              _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupPictureKey)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGroupPictureKey);
            }
            // The stored path string is turned back into a PictureKey by
            // DatabaseConverters.stringToPictureKey, the read side of storing pictureKey.path.
            _item.groupPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
            // The userLastReadMessageId column goes back into lastMsgRead; a NULL there reads as 0
            // through getLong.
            _item.lastMsgRead = _cursor.getLong(_cursorIndexOfLastMsgRead);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            // Owner and member lists are rebuilt by GroupMemberConverters from the Gson JSON
            // written by the insertion adapter or setChatGroupMembers.
            _item.owner = GroupMemberConverters.stringToOwner(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWearers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWearers);
            }
            _item.wearers = GroupMemberConverters.stringToWearers(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOthers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOthers);
            }
            _item.others = GroupMemberConverters.stringToOthers(_tmp_3);
            _item.lastSyncMessageId = _cursor.getLong(_cursorIndexOfLastSyncMessageId);
            // creationTimestamp goes back into epochCreation.
            _item.epochCreation = _cursor.getLong(_cursorIndexOfEpochCreation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object when the callable is finalized, since every rerun of call needs
      // it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot form of getChatGroupsLive with the same row mapping; the query is released
   * right after the cursor closes.
   */
  @Override
  public List<ChatGroupEntity> getChatGroups() {
    final String _sql = "SELECT * FROM chat_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLabel");
      final int _cursorIndexOfGroupPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPictureKey");
      final int _cursorIndexOfLastMsgRead = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastReadMessageId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfWearers = CursorUtil.getColumnIndexOrThrow(_cursor, "wearers");
      final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
      final int _cursorIndexOfLastSyncMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncMessageId");
      final int _cursorIndexOfEpochCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final List<ChatGroupEntity> _result = new ArrayList<ChatGroupEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatGroupEntity _item;
        _item = new ChatGroupEntity();
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupPictureKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGroupPictureKey);
        }
        _item.groupPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
        _item.lastMsgRead = _cursor.getLong(_cursorIndexOfLastMsgRead);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.owner = GroupMemberConverters.stringToOwner(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWearers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWearers);
        }
        _item.wearers = GroupMemberConverters.stringToWearers(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOthers)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOthers);
        }
        _item.others = GroupMemberConverters.stringToOthers(_tmp_3);
        _item.lastSyncMessageId = _cursor.getLong(_cursorIndexOfLastSyncMessageId);
        _item.epochCreation = _cursor.getLong(_cursorIndexOfEpochCreation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release follows close in the same finally, so the query is returned even if mapping a row
      // throws.
      _statement.release();
    }
  }

  /**
   * Returns the group with this id, or null when no row has it; only the first cursor row is read.
   */
  @Override
  public ChatGroupEntity getChatGroup(final long groupId) {
    final String _sql = "SELECT * FROM chat_group WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLabel");
      final int _cursorIndexOfGroupPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPictureKey");
      final int _cursorIndexOfLastMsgRead = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastReadMessageId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfWearers = CursorUtil.getColumnIndexOrThrow(_cursor, "wearers");
      final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
      final int _cursorIndexOfLastSyncMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncMessageId");
      final int _cursorIndexOfEpochCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
      final ChatGroupEntity _result;
      // moveToFirst fails on an empty cursor, which is how a missing group turns into a null
      // result.
      if (_cursor.moveToFirst()) {
        _result = new ChatGroupEntity();
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _result.groupLabel = null;
        } else {
          _result.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupPictureKey)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGroupPictureKey);
        }
        _result.groupPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
        _result.lastMsgRead = _cursor.getLong(_cursorIndexOfLastMsgRead);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.owner = GroupMemberConverters.stringToOwner(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWearers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfWearers);
        }
        _result.wearers = GroupMemberConverters.stringToWearers(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOthers)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOthers);
        }
        _result.others = GroupMemberConverters.stringToOthers(_tmp_3);
        _result.lastSyncMessageId = _cursor.getLong(_cursorIndexOfLastSyncMessageId);
        _result.epochCreation = _cursor.getLong(_cursorIndexOfEpochCreation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getChatGroup: it holds null while no row has the id and reruns on any write
   * to chat_group, writes to other groups included.
   */
  @Override
  public LiveData<ChatGroupEntity> getChatGroupLive(final long groupId) {
    final String _sql = "SELECT * FROM chat_group WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Only chat_group is watched, so message inserts do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group"}, false, new Callable<ChatGroupEntity>() {
      @Override
      @Nullable
      public ChatGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLabel");
          final int _cursorIndexOfGroupPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupPictureKey");
          final int _cursorIndexOfLastMsgRead = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastReadMessageId");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfWearers = CursorUtil.getColumnIndexOrThrow(_cursor, "wearers");
          final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
          final int _cursorIndexOfLastSyncMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncMessageId");
          final int _cursorIndexOfEpochCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimestamp");
          final ChatGroupEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new ChatGroupEntity();
            _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
            if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
              _result.groupLabel = null;
            } else {
              _result.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupPictureKey)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGroupPictureKey);
            }
            _result.groupPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
            _result.lastMsgRead = _cursor.getLong(_cursorIndexOfLastMsgRead);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
            }
            _result.owner = GroupMemberConverters.stringToOwner(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWearers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWearers);
            }
            _result.wearers = GroupMemberConverters.stringToWearers(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOthers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOthers);
            }
            _result.others = GroupMemberConverters.stringToOthers(_tmp_3);
            _result.lastSyncMessageId = _cursor.getLong(_cursorIndexOfLastSyncMessageId);
            _result.epochCreation = _cursor.getLong(_cursorIndexOfEpochCreation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * All messages of one group; the SQL has no ORDER BY, so the list comes in whatever order SQLite
   * returns rows.
   */
  @Override
  public LiveData<List<ChatGroupMessageEntity>> getLiveGroupMessages(final long groupId) {
    final String _sql = "SELECT * FROM chat_group_messages WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Only chat_group_messages is watched; renaming the group or changing its members does not
    // rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group_messages"}, false, new Callable<List<ChatGroupMessageEntity>>() {
      @Override
      @Nullable
      public List<ChatGroupMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfUserUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfCaregiverUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverUUID");
          final int _cursorIndexOfMessagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePayload");
          final List<ChatGroupMessageEntity> _result = new ArrayList<ChatGroupMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatGroupMessageEntity _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final MessageSender _tmpMessageType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessageType);
            }
            // The stored sender string becomes a MessageSender through
            // MessageTypeConverters.fromString, the inverse of toString in the insertion adapter.
            _tmpMessageType = MessageTypeConverters.fromString(_tmp);
            final String _tmpUserUUID;
            if (_cursor.isNull(_cursorIndexOfUserUUID)) {
              _tmpUserUUID = null;
            } else {
              _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID);
            }
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpCaregiverUUID;
            if (_cursor.isNull(_cursorIndexOfCaregiverUUID)) {
              _tmpCaregiverUUID = null;
            } else {
              _tmpCaregiverUUID = _cursor.getString(_cursorIndexOfCaregiverUUID);
            }
            final MessagePart _tmpMessagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMessagePayload);
            }
            // The payload string is rebuilt by messagePartVoiceFromString, the read side of
            // messagePartVoiceToString.
            _tmpMessagePayload = MessageTypeConverters.messagePartVoiceFromString(_tmp_1);
            // Message fields are collected into locals first because the entity is built through
            // its eight-argument constructor.
            _item = new ChatGroupMessageEntity(_tmpGroupId,_tmpMessageId,_tmpTimestamp,_tmpMessageType,_tmpUserUUID,_tmpDeviceUUID,_tmpCaregiverUUID,_tmpMessagePayload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Map from group id to the message with that group's highest messageId, watched on both tables
   * so new groups and new messages both rerun it.
   */
  @Override
  public LiveData<Map<Long, ChatGroupMessageEntity>> liveLastMessageForEachGroup() {
    // For each group the subquery picks its highest messageId, and rows of chat_group_messages
    // with that messageId are paired with the group. Example: group 4 holding messages 7 and 9
    // gives subquery 9 and the message 9 row under key 4. A group with no messages gets NULL from
    // the subquery, the equality never holds, and the group is left out of the map.
    final String _sql = "SELECT chat_group.groupId AS keyGroupId, chat_group_messages.* FROM chat_group, chat_group_messages WHERE chat_group_messages.messageId =  (SELECT GM.messageId FROM chat_group_messages AS GM WHERE GM.groupId = chat_group.groupId ORDER BY GM.messageId desc LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group",
        "chat_group_messages"}, false, new Callable<Map<Long, ChatGroupMessageEntity>>() {
      @Override
      @Nullable
      public Map<Long, ChatGroupMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // keyGroupId is the group id taken from chat_group and used as the map key; groupId
          // below is the message's own column.
          final int _cursorIndexOfKeyGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyGroupId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfUserUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfCaregiverUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverUUID");
          final int _cursorIndexOfMessagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePayload");
          // LinkedHashMap keeps keys in the order rows come from the cursor.
          final Map<Long, ChatGroupMessageEntity> _result = new LinkedHashMap<Long, ChatGroupMessageEntity>();
          while(_cursor.moveToNext()) {
            final Long _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKeyGroupId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfKeyGroupId);
            }
            // A row whose message columns are all NULL maps its key to null instead of building a
            // message, and the loop moves on.
            if (_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfUserUUID) && _cursor.isNull(_cursorIndexOfDeviceUUID) && _cursor.isNull(_cursorIndexOfCaregiverUUID) && _cursor.isNull(_cursorIndexOfMessagePayload)) {
              _result.put(_tmpKey, null);
              continue;
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final MessageSender _tmpMessageType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessageType);
            }
            _tmpMessageType = MessageTypeConverters.fromString(_tmp);
            final String _tmpUserUUID;
            if (_cursor.isNull(_cursorIndexOfUserUUID)) {
              _tmpUserUUID = null;
            } else {
              _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID);
            }
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpCaregiverUUID;
            if (_cursor.isNull(_cursorIndexOfCaregiverUUID)) {
              _tmpCaregiverUUID = null;
            } else {
              _tmpCaregiverUUID = _cursor.getString(_cursorIndexOfCaregiverUUID);
            }
            final MessagePart _tmpMessagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMessagePayload);
            }
            _tmpMessagePayload = MessageTypeConverters.messagePartVoiceFromString(_tmp_1);
            final ChatGroupMessageEntity _value = new ChatGroupMessageEntity(_tmpGroupId,_tmpMessageId,_tmpTimestamp,_tmpMessageType,_tmpUserUUID,_tmpDeviceUUID,_tmpCaregiverUUID,_tmpMessagePayload);
            // The first row seen for a key wins; any later row with the same keyGroupId is dropped
            // rather than overwriting it.
            if (!_result.containsKey(_tmpKey)) {
              _result.put(_tmpKey, _value);
            }
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The message with the highest messageId in the group, not the latest timestamp; null while the
   * group has no messages.
   */
  @Override
  public LiveData<ChatGroupMessageEntity> liveLastMessage(final long groupId) {
    // ORDER BY messageId desc with LIMIT 1 gives at most one row, so moveToFirst reads the only
    // candidate.
    final String _sql = "SELECT * FROM chat_group_messages WHERE groupId = ? ORDER BY messageId desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group_messages"}, false, new Callable<ChatGroupMessageEntity>() {
      @Override
      @Nullable
      public ChatGroupMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfUserUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfCaregiverUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverUUID");
          final int _cursorIndexOfMessagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePayload");
          final ChatGroupMessageEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final MessageSender _tmpMessageType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessageType);
            }
            _tmpMessageType = MessageTypeConverters.fromString(_tmp);
            final String _tmpUserUUID;
            if (_cursor.isNull(_cursorIndexOfUserUUID)) {
              _tmpUserUUID = null;
            } else {
              _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID);
            }
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpCaregiverUUID;
            if (_cursor.isNull(_cursorIndexOfCaregiverUUID)) {
              _tmpCaregiverUUID = null;
            } else {
              _tmpCaregiverUUID = _cursor.getString(_cursorIndexOfCaregiverUUID);
            }
            final MessagePart _tmpMessagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMessagePayload);
            }
            _tmpMessagePayload = MessageTypeConverters.messagePartVoiceFromString(_tmp_1);
            // Built only when a row exists; otherwise the LiveData value is null.
            _result = new ChatGroupMessageEntity(_tmpGroupId,_tmpMessageId,_tmpTimestamp,_tmpMessageType,_tmpUserUUID,_tmpDeviceUUID,_tmpCaregiverUUID,_tmpMessagePayload);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Summary of the group with the highest groupId, or null when chat_group is empty; only id,
   * label and picture come from the table.
   */
  @Override
  public ConversationGroupSummary lastCreatedConversationGroup() {
    // digest, epochSecond, unreadCount and the member pairs are constants in the SELECT, so every
    // summary from this query carries null, 0, 0 and null for them.
    final String _sql = "SELECT chatGroup.groupId as groupGUId, chatGroup.groupLabel as label, chatGroup.groupPictureKey as pictureKey, null as digest, 0 as epochSecond, 0 as unreadCount, null as memberPairsOfNameAndPictureKeys FROM chat_group AS chatGroup ORDER BY chatGroup.groupId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The single read runs inside a transaction that is marked successful after the row is mapped;
    // endTransaction in the outer finally closes it either way.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indices are fixed positions matching the SELECT list order, so reordering or inserting a
        // selected column shifts every later field.
        final int _cursorIndexOfGroupId = 0;
        final int _cursorIndexOfLabel = 1;
        final int _cursorIndexOfGroupPictureKey = 2;
        final int _cursorIndexOfDigest = 3;
        final int _cursorIndexOfEpochSecond = 4;
        final int _cursorIndexOfUnreadCount = 5;
        final int _cursorIndexOfMemberPairsOfNameAndPictureKeys = 6;
        final ConversationGroupSummary _result;
        if (_cursor.moveToFirst()) {
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final PictureKey _tmpGroupPictureKey;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfGroupPictureKey)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfGroupPictureKey);
          }
          _tmpGroupPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
          final String _tmpDigest;
          if (_cursor.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
          }
          final long _tmpEpochSecond;
          // Both numbers come from the literal 0 in the SQL, so they read as 0 for every row.
          _tmpEpochSecond = _cursor.getLong(_cursorIndexOfEpochSecond);
          final int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          final ArrayList<Pair<String, PictureKey>> _tmpMemberPairsOfNameAndPictureKeys;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMemberPairsOfNameAndPictureKeys)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMemberPairsOfNameAndPictureKeys);
          }
          // The member pairs column is the literal null, so this always passes null to
          // jsonToPairList.
          _tmpMemberPairsOfNameAndPictureKeys = DatabaseConverters.jsonToPairList(_tmp_1);
          _result = new ConversationGroupSummary(_tmpGroupId,_tmpLabel,_tmpGroupPictureKey,_tmpDigest,_tmpEpochSecond,_tmpUnreadCount,_tmpMemberPairsOfNameAndPictureKeys);
        } else {
          _result = null;
        }
        // The commit mark sits after mapping, so an exception while reading the row leaves the
        // transaction unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Map from group id to the count of its messages whose messageId exceeds the group's
   * userLastReadMessageId, watched on both tables.
   */
  @Override
  public LiveData<Map<Long, Integer>> conversationGroupsUnreadCount() {
    // The first branch counts unread messages per group, the second gives every group a 0 row, and
    // the outer SUM merges them so groups with nothing unread still appear. Example: read marker
    // 10 with messages 9, 11 and 12 gives rows (g, 2) and (g, 0), summed to 2; a group with no
    // messages gets only (g, 0) and maps to 0.
    final String _sql = "SELECT groupId, SUM(count) as count FROM (\nSELECT chat_group.groupId as groupId,  COUNT(chat_group_messages.messageId) as count FROM chat_group, chat_group_messages\nWHERE chat_group.groupId=chat_group_messages.groupId AND chat_group_messages.messageId > chat_group.userLastReadMessageId\nGROUP BY chat_group.groupId\nUNION\nSELECT chat_group.groupId as groupId,  0  as count FROM chat_group) as CT\nGROUP BY CT.groupId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group",
        "chat_group_messages"}, false, new Callable<Map<Long, Integer>>() {
      @Override
      @Nullable
      public Map<Long, Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final Map<Long, Integer> _result = new LinkedHashMap<Long, Integer>();
          while(_cursor.moveToNext()) {
            final Long _tmpKey;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
            }
            // A NULL count maps the key to null and skips the rest; since every listed group has a
            // 0 row to sum, the counts here are numbers.
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _result.put(_tmpKey, null);
              continue;
            }
            final Integer _tmpValue;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getInt(_cursorIndexOfCount);
            }
            // GROUP BY yields one row per group, and the containsKey test keeps the first value if
            // a key repeats.
            if (!_result.containsKey(_tmpKey)) {
              _result.put(_tmpKey, _tmpValue);
            }
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One summary per group, ascending by groupId, filled with the same constants as
   * lastCreatedConversationGroup; it watches only chat_group, so new messages do not rerun it.
   */
  @Override
  public LiveData<List<ConversationGroupSummary>> conversationsGroupLive() {
    final String _sql = "SELECT chatGroup.groupId as groupGUId, chatGroup.groupLabel as label, chatGroup.groupPictureKey as pictureKey, null as digest, 0 as epochSecond, 0 as unreadCount, null as memberPairsOfNameAndPictureKeys FROM chat_group AS chatGroup ORDER BY chatGroup.groupId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument true asks for the callable to run in a transaction, which call opens,
    // marks successful after mapping and ends in its finally.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group"}, true, new Callable<List<ConversationGroupSummary>>() {
      @Override
      @Nullable
      public List<ConversationGroupSummary> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Fixed positions matching the SELECT list, the same layout
            // lastCreatedConversationGroup uses.
            final int _cursorIndexOfGroupId = 0;
            final int _cursorIndexOfLabel = 1;
            final int _cursorIndexOfGroupPictureKey = 2;
            final int _cursorIndexOfDigest = 3;
            final int _cursorIndexOfEpochSecond = 4;
            final int _cursorIndexOfUnreadCount = 5;
            final int _cursorIndexOfMemberPairsOfNameAndPictureKeys = 6;
            // Presized to the row count; with no groups the list is empty, not null.
            final List<ConversationGroupSummary> _result = new ArrayList<ConversationGroupSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ConversationGroupSummary _item;
              final long _tmpGroupId;
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final PictureKey _tmpGroupPictureKey;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfGroupPictureKey)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfGroupPictureKey);
              }
              _tmpGroupPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
              final String _tmpDigest;
              if (_cursor.isNull(_cursorIndexOfDigest)) {
                _tmpDigest = null;
              } else {
                _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
              }
              final long _tmpEpochSecond;
              _tmpEpochSecond = _cursor.getLong(_cursorIndexOfEpochSecond);
              final int _tmpUnreadCount;
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
              final ArrayList<Pair<String, PictureKey>> _tmpMemberPairsOfNameAndPictureKeys;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfMemberPairsOfNameAndPictureKeys)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfMemberPairsOfNameAndPictureKeys);
              }
              _tmpMemberPairsOfNameAndPictureKeys = DatabaseConverters.jsonToPairList(_tmp_1);
              _item = new ConversationGroupSummary(_tmpGroupId,_tmpLabel,_tmpGroupPictureKey,_tmpDigest,_tmpEpochSecond,_tmpUnreadCount,_tmpMemberPairsOfNameAndPictureKeys);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Each message of the group paired with that group's owner, member lists and label, watched on
   * both tables.
   */
  @Override
  public LiveData<List<ChatGroupMessage2Entity>> getLiveGroupMessagesAndPartners(final long groupId) {
    // The same groupId fills both placeholders: one picks the messages, the other the group row,
    // whose owner, wearers, others and label are repeated on every message row. If the group row
    // is missing, the join yields no rows even when messages exist.
    final String _sql = "SELECT chat_group_messages.*, chat_group.owner, chat_group.wearers, chat_group.'others', groupLabel FROM chat_group_messages, chat_group WHERE chat_group_messages.groupId = ? and chat_group.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group_messages",
        "chat_group"}, false, new Callable<List<ChatGroupMessage2Entity>>() {
      @Override
      @Nullable
      public List<ChatGroupMessage2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The group row contributes only owner, wearers, others and groupLabel, so the name
          // groupId resolves to the messages table's column.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfUserUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfCaregiverUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverUUID");
          final int _cursorIndexOfMessagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePayload");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfWearers = CursorUtil.getColumnIndexOrThrow(_cursor, "wearers");
          final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
          final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLabel");
          final List<ChatGroupMessage2Entity> _result = new ArrayList<ChatGroupMessage2Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatGroupMessage2Entity _item;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final MessageSender _tmpMessageType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessageType);
            }
            _tmpMessageType = MessageTypeConverters.fromString(_tmp);
            final String _tmpUserUUID;
            if (_cursor.isNull(_cursorIndexOfUserUUID)) {
              _tmpUserUUID = null;
            } else {
              _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID);
            }
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpCaregiverUUID;
            if (_cursor.isNull(_cursorIndexOfCaregiverUUID)) {
              _tmpCaregiverUUID = null;
            } else {
              _tmpCaregiverUUID = _cursor.getString(_cursorIndexOfCaregiverUUID);
            }
            final MessagePart _tmpMessagePayload;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMessagePayload);
            }
            _tmpMessagePayload = MessageTypeConverters.messagePartVoiceFromString(_tmp_1);
            // Message fields go through the constructor; the group's fields are set afterwards as
            // public fields on the same object.
            _item = new ChatGroupMessage2Entity(_tmpGroupId,_tmpMessageId,_tmpTimestamp,_tmpMessageType,_tmpUserUUID,_tmpDeviceUUID,_tmpCaregiverUUID,_tmpMessagePayload);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
            }
            // Owner and members are rebuilt per row from the same JSON, so each message holds its
            // own decoded copies.
            _item.owner = GroupMemberConverters.stringToOwner(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWearers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWearers);
            }
            _item.wearers = GroupMemberConverters.stringToWearers(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOthers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfOthers);
            }
            _item.others = GroupMemberConverters.stringToOthers(_tmp_4);
            // groupLabel stays null when the group row has no label.
            if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
              _item.groupLabel = null;
            } else {
              _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getLiveGroupMessages with the same mapping and the same unspecified row
   * order.
   */
  @Override
  public List<ChatGroupMessageEntity> getGroupMessages(final long groupId) {
    final String _sql = "SELECT * FROM chat_group_messages WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfUserUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "userUUID");
      final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
      final int _cursorIndexOfCaregiverUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverUUID");
      final int _cursorIndexOfMessagePayload = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePayload");
      final List<ChatGroupMessageEntity> _result = new ArrayList<ChatGroupMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatGroupMessageEntity _item;
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final MessageSender _tmpMessageType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMessageType);
        }
        _tmpMessageType = MessageTypeConverters.fromString(_tmp);
        final String _tmpUserUUID;
        if (_cursor.isNull(_cursorIndexOfUserUUID)) {
          _tmpUserUUID = null;
        } else {
          _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID);
        }
        final String _tmpDeviceUUID;
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null;
        } else {
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
        }
        final String _tmpCaregiverUUID;
        if (_cursor.isNull(_cursorIndexOfCaregiverUUID)) {
          _tmpCaregiverUUID = null;
        } else {
          _tmpCaregiverUUID = _cursor.getString(_cursorIndexOfCaregiverUUID);
        }
        final MessagePart _tmpMessagePayload;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMessagePayload)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMessagePayload);
        }
        _tmpMessagePayload = MessageTypeConverters.messagePartVoiceFromString(_tmp_1);
        _item = new ChatGroupMessageEntity(_tmpGroupId,_tmpMessageId,_tmpTimestamp,_tmpMessageType,_tmpUserUUID,_tmpDeviceUUID,_tmpCaregiverUUID,_tmpMessagePayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Boxed Long so that a missing group gives null instead of a default; a NULL column would also
   * read as null.
   */
  @Override
  public Long getLastSyncMessageId(final long groupId) {
    final String _sql = "SELECT lastSyncMessageId FROM chat_group WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // Column 0 is the only selected column, lastSyncMessageId.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lowest messageId stored for the group, or 0 when the group has no messages; callers cannot
   * tell that case apart from a stored id of 0.
   */
  @Override
  public long getFirstGroupMessageId(final long groupId) {
    final String _sql = "SELECT messageId FROM chat_group_messages WHERE groupId = ? ORDER BY messageId asc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty cursor means the group has no messages and falls through to the 0 result.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest messageId stored for the group, or 0 when it has none, so 0 can serve as a start point
   * when no messages exist.
   */
  @Override
  public long getLastGroupMessageId(final long groupId) {
    final String _sql = "SELECT messageId FROM chat_group_messages WHERE groupId = ? ORDER BY messageId desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every converter used here is either called statically or built inline as with
   * Gson, so no converter instance has to be supplied to the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Command that fetches chat group messages from the server and turns them into local message
 * entities. processCommand translates the stored filters into API filters, calls
 * GPALS_LIB.fetchChatGroupMessages with the limit, and converts each returned message into a
 * ChatGroupMessageEntity holding a typed MessagePart. After a successful fetch, it may clear
 * stored group messages and insert the new ones. The constructor chosen sets the mode. The default
 * one has no filters and a limit of 0. The explicit one takes a limit, filters and the clear flag.
 * The fetch-latest one uses a limit of 1 and returns results without storing them.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiRequestBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartImage;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartNotif;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartText;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVideo;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVoice;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;
import java.util.List;

public final class FetchGroupMessagesCommand
  extends TimedCallable<
        FetchGroupMessagesCommand.FetchResult> {

  /**
   * Result of one run. messages is never null after processCommand, and response holds the raw API
   * reply even when the run stops early.
   */
  public static final class FetchResult {
    public ArrayList<ChatGroupMessageEntity> messages;

    public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> response;
  }



  /**
   * When true, stored group messages are cleared using the first filter's timestamp before insert,
   * so filters must then be non-empty.
   */
  public boolean clearBeforeInsert = false;
  /**
   * When true, fetched messages are only returned and never written to the database.
   */
  public boolean skipInsert = false;

  /**
   * Copied from the caller's list, so later changes to that list do not affect this command.
   */
  public final ArrayList<TimedRecordId> filters;
  /**
   * The default constructor leaves this at 0.
   */
  public int limit;



  public FetchGroupMessagesCommand() {
    super(FetchGroupMessagesCommand.class.getSimpleName());

    this.clearBeforeInsert = false;
    this.filters = new ArrayList<>();
  }

  public FetchGroupMessagesCommand(
      int limit, List<TimedRecordId> filters, boolean clearBeforeInsert) {
    super(FetchGroupMessagesCommand.class.getSimpleName());
    this.clearBeforeInsert = clearBeforeInsert;
    this.filters = new ArrayList<>(filters);
    this.limit = limit;
  }

  /**
   * Fetch-latest mode: asks for one message, and skipInsert keeps the result out of the database.
   */
  public FetchGroupMessagesCommand(@NonNull List<TimedRecordId> fetchLatestFilter) {
    super(FetchGroupMessagesCommand.class.getSimpleName());
    this.filters = new ArrayList<>(fetchLatestFilter);
    this.skipInsert = true;
    this.limit = 1;
  }

  @Override
  public final FetchResult processCommand() {
    final FetchResult fetchCmdResult = new FetchResult();
    fetchCmdResult.messages = new ArrayList<>();

    final ArrayList<GPALS_ApiRequestBody.ChatGroup_FetchMessages.GroupMessagesFilter> apiFilters =
        new ArrayList<>();

    // Each record subtype maps to one API filter. ImageRecord becomes filterAfter and VideoRecord
    // becomes filterBefore, both with its timestamp and id. AudioRecord becomes filterNone with
    // only the timestamp. Other subtypes add nothing.
    if (!filters.isEmpty()) {
      for (TimedRecordId entry : filters) {
        if (entry instanceof TimedRecordId.ImageRecord) {
          apiFilters.add(
              GPALS_ApiRequestBody.ChatGroup_FetchMessages.GroupMessagesFilter.filterAfter(
                  entry.timestamp, entry.recordId));
        }
        if (entry instanceof TimedRecordId.VideoRecord) {
          apiFilters.add(
              GPALS_ApiRequestBody.ChatGroup_FetchMessages.GroupMessagesFilter.filterBefore(
                  entry.timestamp, entry.recordId));
        }
        if (entry instanceof TimedRecordId.AudioRecord) {
          apiFilters.add(
              GPALS_ApiRequestBody.ChatGroup_FetchMessages.GroupMessagesFilter.filterNone(
                  entry.timestamp));
        }
      }
    }

    final GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages> response =
        GPALS_LIB.fetchChatGroupMessages(apiFilters, limit);
    fetchCmdResult.response = response;

    // On an authentication exception or any unsuccessful reply, the result returns with an empty
    // message list and no database change.
    if (response.systemException instanceof AuthenticationException || (!response.isSuccess())) {
      return fetchCmdResult;
    }

    final GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages resPojo =
        fetchCmdResult.response.successPayload;
    // A successful reply with no payload also returns with an empty list and skips the clear and
    // insert steps.
    if (resPojo == null) {
      return fetchCmdResult;
    }

    for (GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages.GPALS_ChatGroupMessages_Struct chatData :
        resPojo.getTheData().getChatGroups()) {
      // Group ids arrive as strings; a non-numeric id throws NumberFormatException and ends the
      // whole command.
      long chatId = Long.parseLong(chatData.getGroupId());

      // A group with a null or empty message list contributes nothing.
      if (chatData.getMessages() == null || chatData.getMessages().isEmpty()) {
        continue; // skip this chat group.. nothing to process in it
      }

      for (GPALS_ApiSingleResponseBody.ChatGroup_FetchMessages.GPALS_ChatGroupMessage_Struct gpals_message :
          chatData.getMessages()) {
        final MessagePart message;
        long messageId = gpals_message.getMessageId();
        // Resolution stays null when the server sends none.
        Size resolution =
            gpals_message.getResolution() != null
                ? Resolution.fromKeyValue(gpals_message.getResolution()).getResolution()
                : null;
        // The action code both picks the sender kind and is passed on when a system notification
        // is parsed.
        final int islandAction = Integer.parseInt(gpals_message.getAction());
        final MessageSender sender = MessageSender.parseFrom(islandAction);
        final Integer rawDuration = gpals_message.getDuration();
        // Converts seconds to milliseconds with long arithmetic, so 12 becomes 12000; a missing
        // duration stays null.
        final Long duration = rawDuration != null ? rawDuration.intValue() * 1000L : null;
        // Switches on the type string. "text" and any unknown type share the default branch, and a
        // null type throws NullPointerException.
        switch (gpals_message.getMsgType()) {
          case "audio":
            message = new MessagePartVoice(chatId, messageId, duration);
            break;
          case "video":
            message =
                new MessagePartVideo(
                    chatId, messageId, resolution, duration, gpals_message.getPreview());
            break;
          case "picture":
            message =
                new MessagePartImage(chatId, messageId, resolution, gpals_message.getPreview());
            break;
          case "text":
          default:
            // A system-sent message is parsed as a notification, with its group id forced to this
            // chat; any other sender gets plain text.
            if (sender.isSentBySystem()) {
              final MessagePartNotif notif =
                  MessagePartNotif.parse(gpals_message.getMessage(), islandAction);
              message = notif;
              notif.forceGroupId(chatId);
            } else {
              message = new MessagePartText(gpals_message.getMessage());
            }
            break;
        }

        // The sender's id is the user id; it is also the device id for a wearer's message and
        // the caregiver id for a caregiver's.
        final String senderId =
            gpals_message.getSenderStruct() == null ? null : gpals_message.getSenderStruct().getId();
        // The sender id fills the wearer column only for SentByWearer and the caregiver column
        // only for SentByCaregiver; the other column stays null.
        final ChatGroupMessageEntity localMessageEntity =
            new ChatGroupMessageEntity(
                chatId,
                messageId,
                gpals_message.getTimestamp(),
                sender,
                senderId,
                sender == MessageSender.SentByWearer ? senderId : null,
                sender == MessageSender.SentByCaregiver ? senderId : null,
                message);

        fetchCmdResult.messages.add(localMessageEntity);
      }
    }

    // Runs only after a successful fetch and before insert. With an empty filter list, get(0)
    // throws IndexOutOfBoundsException.
    if (clearBeforeInsert) {
      GizmoApp.getRepository()
          .database
          .conversationsDao()
          .clearGroupMessages(this.filters.get(0).timestamp);
    }
    if (!skipInsert) {
      GizmoApp.getRepository()
          .database
          .conversationsDao()
          .insertMessages(
              fetchCmdResult
                  .messages);
    }
    return fetchCmdResult;
  }
}

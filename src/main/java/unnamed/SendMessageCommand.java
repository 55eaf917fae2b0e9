/*
 * Each constructor fixes the media type and fills only the fields its kind of message needs,
 * leaving the rest null. processCommand then sends all of them to the group in a single call. On a
 * successful, authenticated response with a payload, it builds the matching message part from the
 * returned id and preview, stores the message and moves the group's last synced id forward. The
 * caller always gets a CommandResult holding the response, with the message set only on that
 * success path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.annotation.NonNull;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.enhancedType.MessagePart;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartImage;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartText;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVideo;
import com.cybemex.gizmoguard.db.enhancedType.MessagePartVoice;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.nio.ByteBuffer;

import okhttp3.MediaType;

/**
 * Sends a text, image, voice or video message to a chat group and stores it locally on success.
 */
public final class SendMessageCommand extends TimedCallable {
    public final MediaType mediaType;
    public final long chatGroupId;
    public ByteBuffer payload = null;
    public Size imageSize = null;
    public Long mediaDuration = null;
    public String text = null;

    public SendMessageCommand(long chatGroupId, String text) {
        super(SendMessageCommand.class.getSimpleName());
        this.chatGroupId = chatGroupId;
        // A text message carries no payload, size or duration; only the text is sent.
        this.mediaType = MediaType.parse("text/plain");
        this.text = text;
    }


    public SendMessageCommand(long chatGroupId, @NonNull Bitmap bitmap) {
        super(SendMessageCommand.class.getSimpleName());
        this.chatGroupId = chatGroupId;
        this.mediaType = MediaType.parse("image/png");
        byte[] _payload = ImageUtils.toPngBytes(bitmap);
        // If PNG conversion returns null, an empty buffer is used, so a payload is still sent. The
        // size comes from the bitmap either way.
        this.payload = ByteBuffer.wrap((_payload == null) ? new byte[0] : _payload);
        Logger2.log("resolution width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());
        this.imageSize = new Size(bitmap.getWidth(), bitmap.getHeight());
    }

    public SendMessageCommand(long chatGroupId, @NonNull AudioContainer audioContainer) {
        super(SendMessageCommand.class.getSimpleName());
        this.chatGroupId = chatGroupId;
        this.mediaType = audioContainer.mediaType;
        // A voice message takes its type, data and duration from the container; imageSize stays
        // null.
        this.payload = audioContainer.data;
        this.mediaDuration = audioContainer.durationMs;
    }

    public SendMessageCommand(long chatGroupId, @NonNull VideoContainer videoContainer) {
        super(SendMessageCommand.class.getSimpleName());
        this.chatGroupId = chatGroupId;
        this.mediaType = videoContainer.mediaType;
        this.payload = videoContainer.data;
        this.mediaDuration = videoContainer.durationMs;
        // Video is the only kind that sets both a duration and a size.
        this.imageSize = videoContainer.size;
    }

    @Override
    public final Object processCommand() {
        ChatGroupMessageEntity message;
        GPALSNotificationResponse response = null;
        final CommandResult result = new CommandResult();
        final String path = text;
        MediaType mediaType = this.mediaType;
        final ByteBuffer dataPayload = payload;
        response = GPALS_LIB.sendMessageToGroup(chatGroupId, mediaType, imageSize, mediaDuration, path, dataPayload);
        result.response = response;
        // An AuthenticationException, a failed response or a missing payload each skip storing;
        // the result then holds only the response.
        if (!((response.systemException instanceof AuthenticationException)) && response.isSuccess() && result.response.successPayload != null) {
            long messageId = ((GPALS_ApiSingleResponseBody.SendMultipartMessage) result.response.successPayload)
                    .getResponseData().getMessageId();
            String preview = ((GPALS_ApiSingleResponseBody.SendMultipartMessage) result.response.successPayload)
                    .getResponseData().getPreview();
            // The stored timestamp is the device's current epoch time, not a time from the
            // response.
            long time = DateTime.getTrueEpochTime();
            final String profileId = GizmoApp.getRepository().getUserSession().getProfile().getId();
            MessagePart part = null;
            // The part is chosen by the top-level media type: "audio/…" gives a voice part, image
            // and video get their own parts, and anything else, including "text/plain", gives a
            // text part.
            switch (mediaType.type()) {
                case "audio":
                    part = new MessagePartVoice(chatGroupId, messageId, mediaDuration, payload);
                    break;
                case "image":
                    part = new MessagePartImage(chatGroupId, messageId, imageSize, preview, payload);
                    break;
                case "video":
                    part = new MessagePartVideo(chatGroupId, messageId, imageSize, mediaDuration, preview, payload);
                    break;

                default:
                    part = new MessagePartText(text);
            }
            // The message is stored as sent by the caregiver, under the current profile's id.
            message = new ChatGroupMessageEntity(chatGroupId, messageId, time, MessageSender.SentByCaregiver, profileId, "", "", part);
            result.message = message;
            FamilyRepository repository = GizmoApp.getRepository();
            repository.database.conversationsDao().insertMessage(message);
            GizmoApp.getRepository().database.conversationsDao().updateLastSyncMessageId(chatGroupId, messageId);
        } else {
            Logger2.log("server was unable to process the request ....");
        }

        return result;
    }

    /**
     * Holds what processCommand returns: the raw response, plus the stored message, which is null
     * when nothing was stored.
     */
    public static final class CommandResult {
        public GPALSNotificationResponse response;
        public ChatGroupMessageEntity message;
    }
}

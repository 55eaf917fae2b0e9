/*
 * Gson-mapped notification payload with a message, a message id, a preview and an attachment type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.Getter;

public class MessageData extends NotificationResponse {
    @Getter
    @SerializedName("message")
    private String message;
    @Getter
    @SerializedName("message_id")
    private long messageId;
    @SerializedName("preview")
    private String preview;
    @Getter
    @SerializedName("attachment_type")
    private String attachmentType;
}

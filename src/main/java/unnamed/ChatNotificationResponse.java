/*
 * Gson model for a chat push notification; it adds chat group details, message content and id,
 * sender and system-deletion flag to the base response, and Lombok generates a getter for every
 * field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.Getter;

@Getter
public class ChatNotificationResponse extends NotificationResponse {

    @SerializedName("chat_group_id")
    private String chatGroupId;

    @SerializedName("chat_group_name")
    private String chatGroupName;

    @SerializedName("chat_group_owner_name")
    private String chatGroupOwnerName;

    @SerializedName("duration")
    private long duration;

    @SerializedName("action")
    private int action;

    @SerializedName("resolution")
    private int resolution;

    @SerializedName("message_type")
    private String messageType;

    @SerializedName("message")
    private String message;

    @SerializedName("message_id")
    private String messageId;

    @SerializedName("sender")
    private ChatSender sender;

    /**
     * When the key is absent from the JSON, the field stays at its default value of false.
     */
    @SerializedName("deleted_by_system")
    private boolean deletedBySystem;
}

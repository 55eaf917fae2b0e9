package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

/**
 * Payload of the buddy push notifications (buddy invitation, acceptance, removal): which buddy
 * watch it is about.
 */
public class BuddyNotificationResponse extends NotificationResponse {

    @SerializedName("buddy_id")
    public String buddyId;

    @SerializedName("buddy_name")
    public String buddyName;
}

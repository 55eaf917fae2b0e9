package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

/**
 * The "data" of a video-call push (VIDEO_CALL_START and the internal call events): the call it is
 * about. The NotificationResponse adapter fills the common fields after this one is read.
 */
public class VideoCallNotification extends NotificationResponse {
    @SerializedName("call_id")
    public String callId;
}

package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A frame the app sends over the notification web socket (ChannelSender): its action, and what the
 * action needs.
 */
public class ChannelRequest {
    @SerializedName("action")
    public String type;

    /** A frame with only its action (the heartbeat). */
    public static final class Simple extends ChannelRequest {
    }

    /** Registers this phone, by its Android ID, for the channel's pushes (answered push-attach-ack). */
    public static final class Register extends ChannelRequest {
        @SerializedName("device_id")
        public final String androidId;

        public Register(String androidId) {
            this.type = "push-attach";
            this.androidId = androidId;
        }
    }

    /** Acknowledges a push received over the channel, by its sequence id. */
    public static final class PushAck extends ChannelRequest {
        @SerializedName("sequence_id")
        public final String sequenceId;

        public PushAck(String sequenceId) {
            this.type = MessageType.PUSH_NOTIFICATION.getString();
            this.sequenceId = sequenceId;
        }
    }
}

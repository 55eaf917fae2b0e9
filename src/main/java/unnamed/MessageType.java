/*
 * Maps wire names of push and heartbeat messages to constants. Both lookups scan all constants and
 * compare case-insensitively.
 */
package unnamed;

import androidx.annotation.Nullable;

public enum MessageType {
    PUSH_ATTACH_ACK("push-attach-ack"),
    PUSH_DETACH_ACK("push-detach-ack"),
    /**
     * Only this constant's name uses an underscore, so "push-notification" with a hyphen does not
     * match it.
     */
    PUSH_NOTIFICATION("push_notification"),
    HEARTBEAT_ACK("ping-ack"),
    /**
     * INVALID_MSG_ACK is matched by the wire name "default".
     */
    INVALID_MSG_ACK("default");
    
    private final String _serializedName;

    private MessageType(String str) {
        _serializedName = str;
    }

    public String getString() {
        return _serializedName;
    }

    /**
     * Returns true exactly when parseFrom would return a non-null constant.
     */
    public static boolean canParseFrom(String str) {
        for (MessageType messageType : values()) {
            if (messageType.getString().equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for unknown names and for null input, because equalsIgnoreCase(null) is false.
     */
    @Nullable
    public static MessageType parseFrom(String str) {
        for (MessageType messageType : values()) {
            if (messageType.getString().equalsIgnoreCase(str)) {
                return messageType;
            }
        }
        return null;
    }
}

package unnamed;

/**
 * Wire names differ from constant names, e.g. HEARTBEAT is sent as "ping".
 */
public enum MessageType2 {
    HELLO("hello"),
    HEARTBEAT("ping"),
    PUSH_ATTACH("push-attach"),
    PUSH_DETACH("push-detach"),
    PUSH_NOTIFICATION_ACK("push_notification-ack"),
    BYE("bye");

    private final String _serializedName;

    MessageType2(String serializedName) {
        this._serializedName = serializedName;
    }

    public String getString() {
        return this._serializedName;
    }
}

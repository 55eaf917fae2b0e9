package unnamed;

/**
 * The actions the app sends over the notification web socket on its own (MessageType holds those
 * it receives): the heartbeat, answered ping-ack.
 */
public enum OutgoingMessageType {
    HEARTBEAT("ping");

    private final String name;

    OutgoingMessageType(String name) {
        this.name = name;
    }

    public String getString() {
        return name;
    }
}

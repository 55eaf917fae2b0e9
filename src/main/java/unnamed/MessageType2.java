package unnamed;

/**
 * The actions the app sends over the notification web socket on its own (MessageType holds those
 * it receives): the heartbeat, answered ping-ack.
 */
public enum MessageType2 {
    HEARTBEAT("ping");

    private final String name;

    MessageType2(String name) {
        this.name = name;
    }

    public String getString() {
        return name;
    }
}

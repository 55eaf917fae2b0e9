package unnamed;

/**
 * A registration of this phone, by its Android ID, on the notification web socket
 * (WebSocketManager.registrations).
 */
public final class NotificationRegistration {
    public final String androidId;

    public NotificationRegistration(String androidId) {
        this.androidId = androidId;
    }
}

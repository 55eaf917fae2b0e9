/*
 * A conversation row for one watch; every argument goes straight to Item's constructor.
 */
package unnamed;

public final class WatchConversationItem extends Item {
    public WatchConversationItem(String deviceId, PictureKey picture, String title, String digest, long timestamp, int unreadCount) {
        super(deviceId, picture, title, digest, timestamp, unreadCount);
    }
}

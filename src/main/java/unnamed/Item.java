package unnamed;

/**
 * One row of the conversation list: a watch (WatchConversationItem, id is the device id) or a chat
 * group (GroupConversationItem, id is the group id as text).
 */
public abstract class Item {
    public final String id;
    public final PictureKey picture;
    public final String title;
    public String digest;
    /** Epoch seconds of the last message; 0 when there is none. */
    public long timestamp;
    public final int unreadCount;

    public Item(String id, PictureKey picture, String title, String digest, long timestamp, int unreadCount) {
        this.id = id;
        this.picture = picture;
        this.title = title;
        this.digest = digest;
        this.timestamp = timestamp;
        this.unreadCount = unreadCount;
    }
}

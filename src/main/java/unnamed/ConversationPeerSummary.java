package unnamed;

/**
 * One watch conversation as the conversation list shows it: the kid's name and picture, the
 * device and its unread count. Read by DeviceDao.conversationsPeerLive; the query's column aliases
 * are these field names.
 */
public class ConversationPeerSummary {
    public String label;
    public PictureKey avatarKey;
    public String deviceGUId;
    public int unreadCount;
    public long epochSecond;
    public String digest;
}

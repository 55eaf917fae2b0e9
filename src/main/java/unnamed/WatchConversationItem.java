package unnamed;

public final class WatchConversationItem extends Item {
    /**
     * Passes every argument to Item unchanged and in the same order.
     */
    public WatchConversationItem(String firmwareVersion, PictureKey appVersion, String remoteSpooledMaxSize, String speedTestData, long appHashCode, int remoteSpooledSize) {
        super(firmwareVersion, appVersion, remoteSpooledMaxSize, speedTestData, appHashCode, remoteSpooledSize);
    }
}

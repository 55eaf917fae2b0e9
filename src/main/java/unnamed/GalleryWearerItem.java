package unnamed;

/**
 * One row of the media backup's wearer list (GalleryAdapter): a wearer's watch, its backup state,
 * file count and storage use, made from the WearerInfo that GalleryBackupDao reads.
 */
public final class GalleryWearerItem {
    public final String wearerId;
    public final String wearerName;
    public final PictureKey wearerAvatar;
    public final String deviceId;
    public final ActivationState backupStatus;
    public final int filesCount;
    /**
     * Only a guardian of the watch may open its backup.
     */
    public final boolean allowed;
    public final float usedBytes;
    public final float totalBytes;

    public GalleryWearerItem(WearerInfo info) {
        this.wearerId = info.wearerId;
        this.wearerName = info.wearerName;
        this.wearerAvatar = info.wearerPictureKey;
        this.deviceId = info.deviceId;
        this.backupStatus = ActivationState.from(info.supportedMediaBackup, info.activatedMediaBackup);
        this.filesCount = info.filesCount == null ? 0 : info.filesCount;
        this.allowed = info.deviceAccess != null && info.deviceAccess.hasParentRole();
        this.usedBytes = info.storageUsage == null ? 0.0f : info.storageUsage;
        this.totalBytes = info.storageSpace == null ? 0.0f : info.storageSpace;
    }
}

/*
 * Carries one watch's gallery data in final fields that the constructor sets once, so an instance
 * never changes after it is built.
 */
package unnamed;

import com.norveno.shared.helpers.DeviceAccess;

/**
 * A kid's watch as the media gallery shows it: who wears it, its storage use and whether media
 * backup is supported and switched on. Read by GalleryBackupDao.
 */
public class WearerInfo {
    public final String wearerId;
    public final String wearerName;
    public final PictureKey wearerPictureKey;
    /**
     * storageUsage, storageSpace and filesCount are boxed and may hold null; unboxing a null into
     * long or int arithmetic throws NullPointerException.
     */
    public final Long storageUsage;
    public final Long storageSpace;
    public final Integer filesCount;
    public final String deviceId;
    public final DeviceModel deviceSpec;
    /**
     * Both flags are primitives, so unlike the storage numbers they always hold true or false.
     */
    public final boolean supportedMediaBackup;
    public final boolean activatedMediaBackup;
    public final DeviceAccess deviceAccess;

    /**
     * The parameter order matches the field order, and callers building an instance must keep to
     * it.
     */
    public WearerInfo(String wearerId, String wearerName, PictureKey wearerPictureKey, Long storageUsage,
                      Long storageSpace, Integer filesCount, String deviceId, DeviceModel deviceSpec,
                      boolean supportedMediaBackup, boolean activatedMediaBackup, DeviceAccess deviceAccess) {
        this.wearerId = wearerId;
        this.wearerName = wearerName;
        this.wearerPictureKey = wearerPictureKey;
        this.storageUsage = storageUsage;
        this.storageSpace = storageSpace;
        this.filesCount = filesCount;
        this.deviceId = deviceId;
        this.deviceSpec = deviceSpec;
        this.supportedMediaBackup = supportedMediaBackup;
        this.activatedMediaBackup = activatedMediaBackup;
        this.deviceAccess = deviceAccess;
    }
}

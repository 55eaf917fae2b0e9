/*
 * Keeps one process-wide instance, created when the class loads, whose only state is a new
 * AttachmentSaveCallback made in the constructor.
 */
package unnamed;

public final class CacheManager {
    public static final CacheManager instance;

    static {
        CacheManager manager = new CacheManager();
        synchronized (CacheManager.class) {
            instance = manager;
        }
    }

    public final AttachmentSaveCallback cache;

    public CacheManager() {
        this.cache = new AttachmentSaveCallback();
    }
}

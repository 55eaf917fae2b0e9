package unnamed;

/**
 * What DeviceTask2's contact-sync constructor (mode 0) keeps as its result holder; nothing calls
 * that constructor.
 */
public interface ContactSyncHandler {
}

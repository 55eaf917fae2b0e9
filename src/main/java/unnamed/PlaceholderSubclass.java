package unnamed;

/**
 * Adds nothing; it has exactly the members of DeviceRemovedNotification.
 */
public final class PlaceholderSubclass extends DeviceRemovedNotification {
}

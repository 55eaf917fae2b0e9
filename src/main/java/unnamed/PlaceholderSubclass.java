package unnamed;

/**
 * Adds nothing; it has exactly the members of DeviceRemovedNotif.
 */
public final class PlaceholderSubclass extends DeviceRemovedNotif {
}

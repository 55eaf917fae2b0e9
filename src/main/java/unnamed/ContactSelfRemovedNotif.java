package unnamed;

/**
 * Adds nothing; it has exactly the members of DeviceRemovedNotif.
 */
public final class ContactSelfRemovedNotif extends DeviceRemovedNotif {
}

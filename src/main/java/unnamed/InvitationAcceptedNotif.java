package unnamed;

/**
 * Declares no members and behaves exactly as DeviceRemovedNotif.
 */
public final class InvitationAcceptedNotif extends DeviceRemovedNotif {
}

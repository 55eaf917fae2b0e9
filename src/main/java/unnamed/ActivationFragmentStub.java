package unnamed;

/**
 * Declares no members and behaves exactly as DeviceRemovedNotif.
 */
public final class ActivationFragmentStub extends DeviceRemovedNotif {
}

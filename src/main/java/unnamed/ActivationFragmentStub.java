package unnamed;

/**
 * Declares no members and behaves exactly as DeviceRemovedNotification.
 */
public final class ActivationFragmentStub extends DeviceRemovedNotification {
}

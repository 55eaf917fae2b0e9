package unnamed;

/**
 * Holds the activation session of a DeviceActivationFragment while it runs; null before it starts
 * and after it is closed.
 */
public final class SessionHolder {
    public Object session;
}

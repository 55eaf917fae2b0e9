package unnamed;

/**
 * The activation session's listener on a DeviceActivationFragment: it posts the activation when
 * the session is created, and the page's outcome (SelfActivationBridge) stops the activation of
 * the same fragment.
 */
public abstract class DeviceActivationListener implements SessionStateListener, SelfActivationListener {
    public final DeviceActivationFragment fragment;

    public DeviceActivationListener(DeviceActivationFragment fragment) {
        this.fragment = fragment;
    }
}

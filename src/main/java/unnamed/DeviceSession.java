package unnamed;

/**
 * The device settings screen's handle that goes along with the requests it sends for its device
 * (see DeviceSettingsFragment.fragmentCallbackHolder).
 */
public interface DeviceSession {
}

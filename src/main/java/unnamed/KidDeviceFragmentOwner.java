package unnamed;

/**
 * The device list's row listener: holds the list screen the rows' clicks, find-device taps and
 * removals act on.
 */
public final class KidDeviceFragmentOwner {
    public final ManageDevicesFragment fragment;

    public KidDeviceFragmentOwner(ManageDevicesFragment fragment) {
        this.fragment = fragment;
    }
}

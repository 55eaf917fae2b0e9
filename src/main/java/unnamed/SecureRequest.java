package unnamed;

/**
 * A DeviceRequest subclass that only passes its sync target and sync action to the parent
 * constructor.
 */
public final class SecureRequest extends DeviceRequest {
    public SecureRequest(DeviceRequest.SyncTarget syncTarget, DeviceRequest.SyncAction syncAction) {
        super(syncTarget, syncAction);
    }
}

package unnamed;

/**
 * Only forwards the sync action and target to DeviceRequest.
 */
public final class ComposedCallbackPair extends DeviceRequest {
    public ComposedCallbackPair(DeviceRequest.SyncAction syncAction, DeviceRequest.SyncTarget syncTarget) {
        super(syncAction, syncTarget);
    }
}

/*
 * Passes its action and target unchanged to the DeviceRequest constructor.
 */
package unnamed;

public final class CallbackSubclass extends DeviceRequest {
    public CallbackSubclass(DeviceRequest.SyncAction statusUpdateFlag, DeviceRequest.SyncTarget dataCoreEntity) {
        super(statusUpdateFlag, dataCoreEntity);
    }
}

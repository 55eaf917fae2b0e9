package unnamed;

/**
 * A DeviceRequest subtype that adds no state or behaviour of its own.
 */
public final class PooledRequest extends DeviceRequest {
    public PooledRequest(DeviceRequest.SyncAction action, DeviceRequest.SyncTarget target) {
        super(action, target);
    }
}

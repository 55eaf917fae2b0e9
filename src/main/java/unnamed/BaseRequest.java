package unnamed;

/**
 * Base of the GPALS request bodies. The user token travels as the gizmopal-user-token header, not
 * in the JSON body, so the field is transient and Gson leaves it out.
 */
public abstract class BaseRequest {
    protected transient String _HEADER_gizmoUserToken;

    public String get_HEADER_gizmoUserToken() {
        return _HEADER_gizmoUserToken;
    }
}

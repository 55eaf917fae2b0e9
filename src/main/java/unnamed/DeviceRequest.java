/*
 * Builds a request from a token's value and a device id; with Gson the id serializes under the key
 * device_id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

public class DeviceRequest extends BaseRequest {
    @SerializedName("device_id")
    final String deviceId;

    public DeviceRequest(final GizmoSimpleToken gizmoSimpleToken, final String deviceId) {
        this._HEADER_gizmoUserToken = gizmoSimpleToken.getValue();
        this.deviceId = deviceId;
    }
}

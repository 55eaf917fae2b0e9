/*
 * Gson-mapped payload of a pairing-result notification: it exposes the device's MDN, model,
 * manufacturer and failure code, matches only commands owned by PAIRING_RESPONSE, and asks for an
 * acknowledgement only when pairing did not succeed.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

public class PairingResponse extends NotificationResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("fail_reason_code")
    private Integer failReasonCode;

    @SerializedName("device_mdn")
    private String deviceMdn;

    @SerializedName("child_id")
    private String childId;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("model")
    private String model;

    @SerializedName("manufacturer")
    private String manufacturer;

    public final int getFailReasonCode() {
        // -1 stands for a payload without fail_reason_code.
        if (failReasonCode == null) return -1;
        return failReasonCode;
    }

    public final String getDeviceMdn() {
        return deviceMdn;
    }

    public final String getModel() {
        return model;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    @Override
    public final boolean matchesRequest(KizonCommand<?> command) {
        return command.owner == NotificationType.PAIRING_RESPONSE;
    }

    @Override
    public final boolean isAckRequired() {
        // A payload without "success" leaves the field false, so it also requires an
        // acknowledgement.
        return !success;
    }
}

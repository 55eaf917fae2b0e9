/*
 * Gson-mapped payload of a device update notification, adding status, progress, firmware, update
 * time and video-calling fields to NotificationResponse. Lombok generates the accessors marked
 * @Getter or @Setter, while the status code and percentage are kept as strings and parsed into
 * ints when read.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.Getter;
import lombok.Setter;

public class DeviceUpdateResponse extends NotificationResponse {
    @SerializedName("status_code")
    private String statusCode = null;
    @SerializedName("percentage")
    private final String percentage = null;
    @Setter
    @SerializedName("eux_url")
    private String euxUrl = null;
    @Getter
    @Setter
    @SerializedName("firmware_version")
    private String firmwareVersion = null;
    public int retryCount;
    @Getter
    @Setter
    @SerializedName("supported_webrtc_video_calling")
    private boolean webrtcVideoSupported = false;
    @Getter
    @Setter
    @SerializedName("update_time")
    private String updateTime = null;

    /**
     * A null or non-numeric status_code makes parseInt throw NumberFormatException, and that case
     * reads as 1.
     */
    public final int getStatusCode() {
        try {
            return Integer.parseInt(statusCode);
        } catch (NumberFormatException ignored) {
            return 1;
        }
    }

    /**
     * Stored as the decimal string, so getStatusCode returns the same int afterwards.
     */
    public final void setStatusCode(int statusCode) {
        this.statusCode = String.valueOf(statusCode);
    }

    /**
     * A missing or non-numeric percentage reads as -1, never throwing.
     */
    public final int getPercentage() {
        try {
            return Integer.parseInt(percentage);
        } catch (NumberFormatException ignored) {
            return -1;
        }
    }
}

/*
 * Notification payload that adds a reason to the base NotificationResponse; Gson fills it from the
 * JSON "reason" field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

public class AlertNotificationResponse extends NotificationResponse {

    @SerializedName("reason")
    private Reason reason;

    public enum Reason {
        @SerializedName("primary")
        PRIMARY,
        @SerializedName("high_temp")
        HIGH_TEMP,
        @SerializedName("low_battery")
        LOW_BATTERY,
        @SerializedName("device")
        DEVICE
    }

    /**
     * Returns null when the payload had no "reason" field, because Gson then leaves the field
     * unset.
     */
    public final Reason getReason() {
        return this.reason;
    }
}

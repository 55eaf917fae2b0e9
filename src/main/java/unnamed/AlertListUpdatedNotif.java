/*
 * A notification payload that adds one field, alertType, which Gson fills from the JSON key
 * "alert_type".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

public class AlertListUpdatedNotif extends NotificationResponse {
    @SerializedName("alert_type")
    public String alertType;
}

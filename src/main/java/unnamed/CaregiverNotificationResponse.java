package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.Getter;

/**
 * This class holds the notification response from API for caregiver notification
 *
 */

@Getter
public class CaregiverNotificationResponse extends NotificationResponse {

    /**
     * Lombok generates isPermissionUpdated() and getGcsCaregiverType(). Gson fills both fields
     * from the keys shown.
     */
    @SerializedName("permissions_updated")
    private boolean permissionUpdated;

    @SerializedName("gcs_caregiver_type")
    private String gcsCaregiverType;

}

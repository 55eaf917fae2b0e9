/*
 * Gson-mapped notification payload that adds four caregiver strings to NotificationResponse.
 * Lombok generates their getters, a toString, and equals/hashCode that also include superclass
 * state.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceRemovedNotif extends NotificationResponse {

    @SerializedName("gcs_caregiver_type")
    @Getter
    private String caregiverType;

    @SerializedName("gcs_caregiver_id")
    @Getter
    private String caregiverId;

    @SerializedName("mdn")
    @Getter
    private String caregiverMdn;

    @SerializedName("caregiver_name")
    @Getter
    private String caregiverName;

    /**
     * Derived on every call from the raw caregiverType string and never stored; no other caregiver
     * field feeds into it.
     */
    public final PermissionLevel getCaregiverRole() {
        return InvitationEntity.roleFromCaregiverTypeInNotification(caregiverType);
    }
}

/*
 * A notification payload whose step_count and date JSON keys map through Gson onto two public
 * fields. Lombok's generated equals and hashCode also include the parent's fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
public class StepGoalCompleteNotification extends NotificationResponse {

    @SerializedName("step_count")
    public int stepCount;

    @SerializedName("date")
    public String date;
}

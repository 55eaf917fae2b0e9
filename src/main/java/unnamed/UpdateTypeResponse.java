/*
 * Adds the JSON update_type field to a notification response and maps it to an UpdateAction.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

public class UpdateTypeResponse extends NotificationResponse
{
    public enum UpdateAction {
        Unknown,
        Submitted,
        Retired,
    }

    @SerializedName("update_type")
    private String updateType;

    public final UpdateAction getUpdateAction() {
        // Matching ignores case, for example "ADD" gives Submitted and any other text gives
        // Unknown; updateType must be non-null or this call throws.
        return this.updateType.equalsIgnoreCase("add")?UpdateAction.Submitted:(this.updateType.equalsIgnoreCase("remove")? UpdateAction.Retired : UpdateAction.Unknown);
    }
}

/*
 * Gson-mapped notification response that carries a file token and pairs itself with sync-message
 * commands.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

public class FileTokenResponse extends NotificationResponse {

    @SerializedName("file_token")
    private String fileToken;

    public final String getFileToken() {
        return fileToken;
    }

    /**
     * An ack is required only when no token came back, whether null or empty.
     */
    @Override
    public final boolean isAckRequired() {
        return TextUtils.isEmpty(this.fileToken);
    }

    @Override
    public final boolean matchesRequest(KizonCommand<?> command) {
        // Matches only sync-message commands whose name equals this response's deviceId; a null
        // commandName would throw here.
        return NotificationType.SYNC_MESSAGE == command.owner
                && command.commandName.equals(this.deviceId);
    }
}

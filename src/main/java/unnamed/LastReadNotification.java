/*
 * Serializable holder for one nullable id, which Gson maps to the JSON key
 * last_read_notification_id through the field annotation; the accessors pass it unchanged.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastReadNotification implements Serializable {

    @SerializedName("last_read_notification_id")
    private Long lastReadNotificationId;

    public final Long getLastReadNotificationId() {
        return lastReadNotificationId;
    }

    public final void setLastReadNotificationId(final Long _lastReadNotificationId) {
        lastReadNotificationId = _lastReadNotificationId;
    }

}

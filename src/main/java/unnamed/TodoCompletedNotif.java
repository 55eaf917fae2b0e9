package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Todo Completed
 *
 */
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class TodoCompletedNotif extends NotificationResponse {

    @SerializedName("todo_id")
    private long id;

    @SerializedName("todo_name")
    private String name;
}

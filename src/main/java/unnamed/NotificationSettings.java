package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class NotificationSettings {
    @SerializedName("notification_locate")
    private boolean locate;

    @SerializedName("notification_activity")
    private boolean activity;

    @SerializedName("notification_status")
    private boolean status;

    @SerializedName("notification_call")
    private boolean call;

    @SerializedName("notification_message")
    private boolean message;

    @SerializedName("notification_quiet_time")
    private boolean quietTime;

    /**
     * Init all notifications enabled
     */
    public NotificationSettings() {
        this(
                true,
                true,
                true,
                true,
                true,
                true
        );
    }

    /**
     * Init custom notifications statuses.
     *
     * @param locate    enable locating notifications
     * @param activity  enable activity notifications
     * @param status    enable status notifications
     * @param call      enable call notifications
     * @param message   enable new message notifications
     * @param quietTime enable quiet time notifications
     */
    public NotificationSettings(
            boolean locate,
            boolean activity,
            boolean status,
            boolean call,
            boolean message,
            boolean quietTime
    ) {
        this.locate = locate;
        this.activity = activity;
        this.status = status;
        this.call = call;
        this.message = message;
        this.quietTime = quietTime;
    }

}

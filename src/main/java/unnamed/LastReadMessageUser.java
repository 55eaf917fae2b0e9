package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reads last_read_message_user; as a boxed Long it stays null when the key is absent.
 */
public class LastReadMessageUser implements Serializable {

    @SerializedName("last_read_message_user")
    private Long lastReadMessageUser;

    public final Long getLastReadMessageUser() {
        return lastReadMessageUser;
    }

    public final void setLastReadMessageUser(final Long _lastReadMessageUser) {
        lastReadMessageUser = _lastReadMessageUser;
    }

}

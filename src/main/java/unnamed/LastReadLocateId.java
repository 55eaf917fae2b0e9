package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson reads last_read_locate_id; as a boxed Long it stays null when the key is absent.
 */
public class LastReadLocateId implements Serializable {

    @SerializedName("last_read_locate_id")
    private Long lastReadLocateId;

    public final Long getLastReadLocateId() {
        return lastReadLocateId;
    }

    public final void setLastReadLocateId(final Long _lastReadLocateId) {
        lastReadLocateId = _lastReadLocateId;
    }

}

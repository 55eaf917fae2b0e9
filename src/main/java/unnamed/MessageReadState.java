/*
 * Serializable holder for one nullable Long, which Gson maps to the JSON key
 * last_read_message_device.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageReadState implements Serializable {
    @SerializedName("last_read_message_device")
    private Long lastReadMessageDevice;

    public final Long getLastReadMessageDevice() {
        return this.lastReadMessageDevice;
    }

    public final void setLastReadMessageDevice(Long l) {
        this.lastReadMessageDevice = l;
    }
}

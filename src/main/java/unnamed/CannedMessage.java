/*
 * Holds one canned message for JSON through Gson, keyed by the SerializedName strings; the
 * constructor sets only the id and text, so device id, device index and emergency flag stay null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class CannedMessage {
    /**
     * No getter is generated for the device id, so it is reachable only through serialization.
     */
    @SerializedName("device_id")
    private final String deviceId = null;

    @SerializedName("device_index")
    @Getter
    private Integer deviceIndex = null;

    @SerializedName("canned_message_id")
    @Getter
    private long cannedMessageId;

    @SerializedName("message")
    @Getter
    private String message;

    @SerializedName("emergency_message")
    @Getter
    private Boolean emergencyMessage = null;

    public CannedMessage(long cannedMessageId, String message) {
        this.cannedMessageId = cannedMessageId;
        this.message = message;
    }
}

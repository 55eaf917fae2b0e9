package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * One log file a watch uploaded.
 */
@Getter
public class DeviceLog implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("file_name")
    private String fileName;
    /** seconds since the epoch */
    @SerializedName("timestamp")
    private long timestamp;
}

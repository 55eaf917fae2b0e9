package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * One watch of the account, as device.list gives it.
 */
@Getter
public class DeviceStruct implements Serializable {
    @SerializedName("device_id")
    private String id;
    @SerializedName("mdn")
    private String mdn;
    @SerializedName("model")
    private String model;
    @SerializedName("name")
    private String name;
    @SerializedName("child_id")
    private String childId;
    /** true when the signed-in user owns the watch */
    @SerializedName("owner")
    private boolean owner;
}

package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;

/**
 * One watch of the account, as device.list gives it, with the contacts set on it.
 */
@Getter
public class DeviceStruct implements Serializable {
    @SerializedName("device_id")
    private String id;
    @SerializedName("gizmopal_mdn")
    private String mdn;
    @SerializedName("device_model")
    private String model;
    @SerializedName("name")
    private String name;
    @SerializedName("child_id")
    private String childId;
    /** true when the signed-in user owns the watch */
    @SerializedName("owner")
    private boolean owner;
    @SerializedName("firmware_version")
    private String firmwareVersion;
    /** true when the watch backs up its pictures and videos */
    @SerializedName("supported_media_backup")
    private boolean supportedMediaBackup;
    /** true when the watch has an app store (its apps, Ask Gizmo among them) */
    @SerializedName("supported_device_store")
    private boolean supportedDeviceStore;
    @SerializedName("contacts")
    private ArrayList<ContactInfo> contacts;
}

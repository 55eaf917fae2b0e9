/*
 * Gson maps the JSON keys child_name, child_avatar_url, device_id, color_id and status onto this
 * record of one chat-group wearer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ChatGroupWearer {
    @SerializedName("child_name")
    String name;

    @SerializedName("child_avatar_url")
    String picturePath;

    @SerializedName("device_id")
    String deviceId;

    @SerializedName("color_id")
    int colorId;

    @SerializedName("status")
    int status;

    @Override
    @NonNull
    public final String toString() {
        // The text lists name, picture path, device id and color id, each in quotes; status is
        // left out.
        StringBuilder sb = new StringBuilder("GPALS_ChatGroupWearer_Struct{");
        sb.append("name='").append(this.name);
        sb.append("', picturePath='").append(this.picturePath);
        sb.append("', deviceId='").append(this.deviceId);
        sb.append("', colorId='").append(this.colorId);
        sb.append("'}");
        return sb.toString();
    }
}

package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A watch that belongs to a chat group, as stored (JSON) in chat_group.wearers.
 */
public class GroupWearer {

    /** Member status the server gives a wearer that takes part in the group. */
    public static final int STATUS_ACTIVE = 1;

    @SerializedName("deviceId")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("picture")
    public PictureKey picture;
    @SerializedName("colorId")
    public int colorId;
    @SerializedName("status")
    public int status;

    public GroupWearer(String id, String name, PictureKey picture, int colorId, int status) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.colorId = colorId;
        this.status = status;
    }

    public boolean isActive() {
        return status == STATUS_ACTIVE;
    }

    /** The picture is resolved only when the wearer has an avatar url. */
    @NonNull
    public static ArrayList<GroupWearer> fromDtos(List<ChatGroupWearer> dtos, @NonNull PictureKeyResolver resolver) {
        ArrayList<GroupWearer> wearers = new ArrayList<>();
        if (dtos != null) {
            for (ChatGroupWearer dto : dtos) {
                PictureKey picture = dto.picturePath == null ? null : resolver.resolve(dto.picturePath);
                wearers.add(new GroupWearer(dto.deviceId, dto.name, picture, dto.colorId, dto.status));
            }
        }
        return wearers;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupWearer{id='" + id + "', name='" + name + "', status=" + status + '}';
    }
}

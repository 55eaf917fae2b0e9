package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A caregiver, other than the owner, who belongs to a chat group, as stored (JSON) in
 * chat_group.others. alternateId is the caregiver's user id.
 */
public class OtherMember {

    /** Member status the server gives a caregiver that takes part in the group. */
    public static final int STATUS_ACTIVE = 1;

    @SerializedName("caregiverId")
    public String id;
    @SerializedName("userId")
    public String alternateId;
    @SerializedName("name")
    public String name;
    @SerializedName("picture")
    public PictureKey picture;
    @SerializedName("colorId")
    public int colorId;
    @SerializedName("status")
    public int status;

    public OtherMember(String id, String alternateId, String name, PictureKey picture, int colorId, int status) {
        this.id = id;
        this.alternateId = alternateId;
        this.name = name;
        this.picture = picture;
        this.colorId = colorId;
        this.status = status;
    }

    public boolean isActive() {
        return status == STATUS_ACTIVE;
    }

    /** The picture is resolved only when the caregiver has an avatar url. */
    @NonNull
    public static ArrayList<OtherMember> fromDtos(List<ChatGroupOtherStruct> dtos, @NonNull PictureKeyResolver resolver) {
        ArrayList<OtherMember> others = new ArrayList<>();
        if (dtos != null) {
            for (ChatGroupOtherStruct dto : dtos) {
                PictureKey picture = dto.caregiverAvatarUrl == null ? null : resolver.resolve(dto.caregiverAvatarUrl);
                others.add(new OtherMember(dto.caregiverId, dto.caregiverUserId, dto.caregiverName, picture, dto.colorId, dto.status));
            }
        }
        return others;
    }

    @NonNull
    @Override
    public String toString() {
        return "OtherMember{id='" + id + "', name='" + name + "', status=" + status + '}';
    }
}

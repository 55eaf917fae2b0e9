/*
 * Plain data holder whose four public fields Gson maps to JSON keys of the same names; the
 * constructor only assigns them and toString prints the text fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The owner of a chat group, as stored (JSON) in chat_group.owner.
 */
public class GroupOwner {

    @SerializedName("userId")
    public String userId;
    @SerializedName("caregiverId")
    public String caregiverId;
    @SerializedName("name")
    public String name;
    @SerializedName("picture")
    public PictureKey picture;

    public GroupOwner(String userId, String caregiverId, String name, PictureKey picture) {
        this.userId = userId;
        this.caregiverId = caregiverId;
        this.name = name;
        this.picture = picture;
    }

    @NonNull
    @Override
    public String toString() {
        // The picture is left out of this text, and a null field prints as null inside the quotes.
        return "GroupOwner{userId='" + userId + "', caregiverId='" + caregiverId + "', name='" + name + "'}";
    }
}

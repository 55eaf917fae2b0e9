/*
 * Gson maps each field of this chat group owner from the JSON key named in its @SerializedName,
 * and toString prints every field except status.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class ChatGroupOwner {

    @SerializedName("status")
    int status;

    @SerializedName("owner_name")
    String ownerName;

    @SerializedName("owner_avatar_url")
    @Getter
    String ownerAvatarUrl;

    @SerializedName("user_id")
    String userId;

    @SerializedName("caregiver_id")
    String caregiverId;


    @Override
    @NonNull
    public final String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("GPALS_ChatGroupOwner_Struct{").append("_name='").append(ownerName).append('\'').append(", _picturePath='").append(ownerAvatarUrl).append('\'').append(", _userId='").append(userId).append('\'').append(", _caregiverId='");

        // CompositeAdapter.appendPair receives the caregiver id and the closing quote and brace to
        // finish the string.
        return CompositeAdapter.appendPair(sb, caregiverId, "'}");
    }
}

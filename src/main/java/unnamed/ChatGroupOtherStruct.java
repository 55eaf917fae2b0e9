/*
 * Holds one caregiver entry of a chat group as read by Gson. Each JSON key maps to a
 * package-private field through @SerializedName, and Lombok generates a getter only for the avatar
 * URL.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class ChatGroupOtherStruct {
    @SerializedName("caregiver_name")
    String caregiverName;
    @Getter
    @SerializedName("caregiver_avatar_url")
    String caregiverAvatarUrl;
    @SerializedName("caregiver_id")
    String caregiverId;
    @SerializedName("caregiver_user_id")
    String caregiverUserId;
    @SerializedName("color_id")
    int colorId;
    @SerializedName("status")
    int status;

    @NonNull
    @Override
    public String toString() {
        // The output covers name, avatar URL, caregiver id and colorId, with colorId quoted like
        // the strings; caregiverUserId and status are left out.
        return "GPALS_ChatGroupOther_Struct{" +
                "name='" + caregiverName + '\'' +
                ", picturePath='" + caregiverAvatarUrl + '\'' +
                ", caregiverId='" + caregiverId + '\'' +
                ", colorId='" + colorId + '\'' +
                '}';
    }
}

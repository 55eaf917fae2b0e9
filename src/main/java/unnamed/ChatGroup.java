/*
 * Gson-mapped model of a chat group: JSON keys such as name, owner, caregivers and devices fill
 * these fields, and Lombok generates getters for the annotated ones. toString prints a subset for
 * logging and leaves out the last-read user and the unread count.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class ChatGroup {
    @SerializedName("name")
    String groupLabel;

    @SerializedName("owner")
    ChatGroupOwner owner;

    /**
     * Gson accepts either "chat_group_id" or "id" for this value; if both appear in one object,
     * the one read last wins.
     */
    @Getter
    @SerializedName(alternate = {"id"}, value = "chat_group_id")
    long groupId;

    /**
     * Boxed Long, so a JSON object without this key leaves it null instead of 0.
     */
    @Getter
    @SerializedName("last_read_message_user")
    Long lastReadMessageUser;

    @Getter
    @SerializedName("caregivers")
    List<ChatGroupOtherStruct> others;

    @Getter
    @SerializedName("devices")
    List<ChatGroupWearer> wearers;

    /**
     * Boxed Integer, so an absent count stays null and can be told apart from a real 0.
     */
    @SerializedName("unread_message_count")
    Integer unreadMessageCount;

    @Getter
    @SerializedName("created_at")
    long epochSecondCreation;

    @Getter
    @SerializedName("avatar_url")
    String groupAvatarUrl;

    @SerializedName("updated_at")
    long epochSecondUpdate;

    @Override
    @NonNull
    public final String toString() {
        return "GPALS_ChatGroup_Struct{groupId=" + groupId + ", groupLabel='" + groupLabel
                + "', groupAvatarUrl='" + groupAvatarUrl + "', owner=" + owner + ", wearers=" + wearers
                + ", others=" + others + ", epochSecondCreation=" + epochSecondCreation + ", epochSecondUpdate="
                + epochSecondUpdate + '}';
    }
}

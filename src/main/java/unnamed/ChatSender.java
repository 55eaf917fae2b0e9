package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * Who wrote a chat message: a watch or a caregiver.
 */
@Getter
public class ChatSender implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("mdn")
    private String mdn;
    /** "device" or "caregiver" */
    @SerializedName("type")
    private String type;
    @SerializedName("band_id")
    private String bandId;
}

/*
 * Gson model of a sound theme: five private fields read snake_case JSON keys and get Lombok
 * getters, while the unannotated public label maps by its own name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class SoundTheme {
    @Getter
    @SerializedName("display_name")
    private String displayName;
    @Getter
    @SerializedName("gp2_index")
    private String gp2Index;
    @Getter
    @SerializedName("key")
    private String key;
    @Getter
    @SerializedName("media_url")
    private String mediaUrl;
    @Getter
    @SerializedName("theme")
    private String theme;
    public String label;
}

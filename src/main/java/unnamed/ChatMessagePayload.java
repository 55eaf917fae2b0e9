/*
 * Gson-mapped message body with JSON keys type and text, plus a nested holder for a smartphone_mdn
 * key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

class ChatMessagePayload {

    @SerializedName("type")
    String type;

    @SerializedName("text")
    String text;

    public ChatMessagePayload() {}

    public static class SmartphoneRef {
        @SerializedName("smartphone_mdn")
        String smartphoneMdn;
    }
}

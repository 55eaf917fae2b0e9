/*
 * Gson model of a response whose data adds a security code and its expiration time, both kept as
 * raw strings, to the ChatMessagePayload.SmartphoneRef fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SecurityCodeResponse extends ChatMessagePayload {

    @SerializedName("data")
    public SecurityCodeData data;

    public static class SecurityCodeData extends ChatMessagePayload.SmartphoneRef {
        @SerializedName("security_code")
        public String securityCode;

        @SerializedName("expiration_time")
        public String expirationTime;
    }
}

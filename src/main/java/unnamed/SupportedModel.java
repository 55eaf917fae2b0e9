package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A watch model the app supports, listed in the app settings (supported_models).
 */
public class SupportedModel {

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model_number")
    private String modelNumber;

    @SerializedName("capabilities")
    public String[] capabilities;

    public String getModelNumber() {
        return modelNumber;
    }
}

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

    /**
     * Whether the model comes with its SIM active, so pairing skips SIM activation.
     */
    @SerializedName("sim_ready")
    public boolean simReady;

    @SerializedName("capabilities")
    public String[] capabilities;

    public String getModelNumber() {
        return modelNumber;
    }
}

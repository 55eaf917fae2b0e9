/*
 * Serializable Gson model with one flag read from the JSON key quiet_mode. The no-argument
 * constructor leaves it false until it is set or deserialized.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuietModeConfig implements Serializable {

    @SerializedName("quiet_mode")
    private boolean quietMode;

    public QuietModeConfig() {
    }

    public final void setQuietMode(boolean quietMode) {
        this.quietMode = quietMode;
    }

    public final boolean getQuietMode() {
        return quietMode;
    }

    public QuietModeConfig(boolean quietMode) {
        this.quietMode = quietMode;
    }

}

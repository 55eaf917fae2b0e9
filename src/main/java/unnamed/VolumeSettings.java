/*
 * Serializable holder of a single volume integer that Gson maps to the JSON key volume; the
 * no-argument constructor leaves it at 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VolumeSettings implements Serializable {
    @SerializedName("volume")
    private int volume;

    public VolumeSettings(int i) {
        this.volume = i;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final void setVolume(int i) {
        this.volume = i;
    }

    public VolumeSettings() {
    }
}

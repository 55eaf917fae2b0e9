package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fun sound chosen for the device, by its media key.
 */
public class FunSoundSetting implements Serializable {

    /**
     * Gson fills this from the JSON key fun_sound.
     */
    @SerializedName("fun_sound")
    private String funSound;

    public FunSoundSetting(String funSound) {
        this.funSound = funSound;
    }

    public final String getFunSound() {
        return this.funSound;
    }

}

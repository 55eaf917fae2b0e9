package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This has representation of the fun sound on/off setting
 *
 */
public class FunSoundSetting2 implements Serializable {


    /**
     * Gson fills this from the JSON key fun_sound_active.
     */
    @SerializedName("fun_sound_active")
    private boolean funSoundActive;


    /**
     * constructor
     * @param funSoundActive init state
     */
    public FunSoundSetting2(boolean funSoundActive) {
        this.funSoundActive = funSoundActive;
    }


    public final boolean getFunSoundActive() {
        return this.funSoundActive;
    }

}

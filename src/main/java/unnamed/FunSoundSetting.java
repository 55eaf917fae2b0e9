package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This has representation of the fun sound setting
 *
 */
public class FunSoundSetting implements Serializable {


    /**
     * Gson fills this from the JSON key fun_sound_active.
     */
    @SerializedName("fun_sound_active")
    private boolean funSoundActive;


    /**
     * constructor
     * @param funSoundActive init state
     */
    public FunSoundSetting(boolean funSoundActive) {
        this.funSoundActive = funSoundActive;
    }


    public final boolean getFunSoundActive() {
        return this.funSoundActive;
    }

}

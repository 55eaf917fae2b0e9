/*
 * Serializable setting that carries one touch-sound flag, read and written by Gson under the JSON
 * key "touch_sound".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TouchSoundSetting implements Serializable {
    @SerializedName("touch_sound")
    private boolean touchSound;

    public TouchSoundSetting(boolean touchSound) {
        this.touchSound = touchSound;
    }

    public final void setTouchSound(boolean touchSound) {
        this.touchSound = touchSound;
    }

    public final boolean getTouchSound() {
        return this.touchSound;
    }

    /**
     * Leaves the flag at false, the Java default for boolean.
     */
    public TouchSoundSetting() {
    }
}

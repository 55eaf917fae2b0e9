/*
 * A Gson-serializable holder for a ringtone sound type, read from and written to the JSON key
 * ringtone_sound_type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RingtoneSetting implements Serializable {
    @SerializedName("ringtone_sound_type")
    private String ringtoneSoundType;

    /**
     * A no-argument constructor that Gson can use. The type stays null until deserialization fills
     * it in.
     */
    public RingtoneSetting() {
    }

    public RingtoneSetting(String ringtoneSoundType) {
        this.ringtoneSoundType = ringtoneSoundType;
    }

    public final String getRingtoneSoundType() {
        return this.ringtoneSoundType;
    }
}

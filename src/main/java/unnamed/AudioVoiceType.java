/*
 * Serializable holder for one voice-type string, which Gson maps to the JSON key audio_voice_type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioVoiceType implements Serializable {
    @SerializedName("audio_voice_type")
    private String audioVoiceType;

    public AudioVoiceType(String audioVoiceType) {
        this.audioVoiceType = audioVoiceType;
    }

    public final String getAudioVoiceType() {
        return audioVoiceType;
    }
}

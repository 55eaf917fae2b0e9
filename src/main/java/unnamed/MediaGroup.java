package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;

/**
 * The media one device offers, as the media list request returns it per device: ringtones, fun
 * sounds, sound themes, watch faces and voices.
 */
@Getter
public class MediaGroup {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("ringtones")
    private ArrayList<SoundTheme> ringtones;
    @SerializedName("fun_sounds")
    private ArrayList<SoundTheme> funSounds;
    @SerializedName("themes")
    private ArrayList<SoundTheme> themes;
    @SerializedName("watch_faces")
    private ArrayList<SoundTheme> watchFaces;
    @SerializedName("audio_voices")
    private ArrayList<SoundTheme> audioVoices;
}

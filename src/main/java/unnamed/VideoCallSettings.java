/*
 * Gson-mapped settings holding one flag, read from and written to the JSON key
 * video_calling_enabled. The flag defaults to true, and Gson keeps that default when the key is
 * absent because a no-arg constructor exists.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class VideoCallSettings {
    @SerializedName(value="video_calling_enabled")
    private boolean videoCallingEnabled = true;

    public VideoCallSettings() {
    }

    public VideoCallSettings(boolean enabled) {
        this.videoCallingEnabled = enabled;
    }

    public final boolean getVideoCallingEnabled() {
        return this.videoCallingEnabled;
    }

    public final void setVideoCallingEnabled(boolean enabled) {
        this.videoCallingEnabled = enabled;
    }
}

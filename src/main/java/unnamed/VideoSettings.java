/*
 * Serializable video setting that Gson reads and writes as an integer under
 * video_picture_resolution. The setter stores the enum's ordinal, with null mapped to the default.
 * The getter maps 0 and 1 back to the two sizes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoSettings implements Serializable {
    public static final Resolution DEFAULT_RESOLUTION = Resolution.W320H360;

    @SerializedName("video_picture_resolution")
    private Integer videoPictureResolution;

    public VideoSettings() {
        setVideoPictureResolution(DEFAULT_RESOLUTION);
    }

    public final Resolution getVideoPictureResolution() {
        Integer num = this.videoPictureResolution;
        // Raw numbers are mapped here, not looked up by ordinal: 0 gives W320H360, 1 gives
        // W640H720, and any other value gives UNKNOWN.
        if (num.intValue() == 0) {
            return Resolution.W320H360;
        }
        return num.intValue() == 1 ? Resolution.W640H720 : Resolution.UNKNOWN;
    }

    public final void setVideoPictureResolution(Resolution resolution) {
        if (resolution == null) {
            resolution = DEFAULT_RESOLUTION;
        }
        this.videoPictureResolution = Integer.valueOf(resolution.ordinal());
    }

    /**
     * Skips the default, so setVideoPictureResolution must run before the getter, which unboxes
     * the field.
     */
    public VideoSettings(int i) {
    }
}

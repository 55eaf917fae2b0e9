package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * One photo, video or sound in a watch's media list or backup.
 */
@Getter
public class MediaItem implements Serializable {
    @SerializedName("id")
    private Long id;
    /** "image", "video" or "audio" */
    @SerializedName("type")
    private String type;
    /** seconds since the epoch */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    /** seconds */
    @SerializedName("duration")
    private long duration;
    @SerializedName("name")
    private String name;
    @SerializedName("snapshot_url")
    private String snapshotUrl;
    @SerializedName("url")
    private String url;
}

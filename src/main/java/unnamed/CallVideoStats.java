/*
 * Immutable value that Gson writes out as the video block, each field under the JSON name in its
 * annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The video part of a call's report to the server (webrtc/callstats.set): the packet loss ratio
 * as text ("0.00"), frame size, rate and counts.
 */
public class CallVideoStats {

    /**
     * Kept as preformatted text, so the ratio is sent exactly as built, e.g. "0.00", not as a
     * number.
     */
    @SerializedName("packet_loss")
    public final String packetLoss;

    @SerializedName("frame_width")
    public final Integer frameWidth;

    @SerializedName("frames_decoded")
    public final Integer framesDecoded;

    @SerializedName("frames_encoded")
    public final Integer framesEncoded;

    @SerializedName("frame_height")
    public final Integer frameHeight;

    @SerializedName("key_frames_encoded")
    public final Integer keyFramesEncoded;

    /**
     * The only fractional value; every other count is an Integer.
     */
    @SerializedName("frames_per_second")
    public final Double framesPerSecond;

    @SerializedName("frames_dropped")
    public final Integer framesDropped;

    /**
     * Any argument may be null; with Gson's default settings a null field is left out of the JSON
     * rather than sent as 0.
     */
    public CallVideoStats(String packetLoss, Integer frameWidth, Integer framesDecoded, Integer framesEncoded,
                          Integer frameHeight, Integer keyFramesEncoded, Double framesPerSecond, Integer framesDropped) {
        this.packetLoss = packetLoss;
        this.frameWidth = frameWidth;
        this.framesDecoded = framesDecoded;
        this.framesEncoded = framesEncoded;
        this.frameHeight = frameHeight;
        this.keyFramesEncoded = keyFramesEncoded;
        this.framesPerSecond = framesPerSecond;
        this.framesDropped = framesDropped;
    }
}

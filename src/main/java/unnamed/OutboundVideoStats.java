package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The sent video's numbers in a call's stats (the engine's outbound-rtp of kind video). Gson
 * fields are boxed, so members the engine leaves out stay null.
 */
public class OutboundVideoStats {

    @SerializedName("packetsSent")
    public Integer packetsSent;

    @SerializedName("packetsLost")
    public Integer packetsLost;

    @SerializedName("frameWidth")
    public Integer frameWidth;

    @SerializedName("frameHeight")
    public Integer frameHeight;

    @SerializedName("framesEncoded")
    public Integer framesEncoded;

    @SerializedName("keyFramesEncoded")
    public Integer keyFramesEncoded;

    @SerializedName("framesPerSecond")
    public Double framesPerSecond;

}

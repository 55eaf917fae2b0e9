package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The received video's numbers in a call's stats (the engine's inbound-rtp of kind video). Gson
 * fields are boxed, so members the engine leaves out stay null.
 */
public class InboundVideoStats {

    @SerializedName("packetsReceived")
    public Integer packetsReceived;

    @SerializedName("packetsLost")
    public Integer packetsLost;

    @SerializedName("frameWidth")
    public Integer frameWidth;

    @SerializedName("frameHeight")
    public Integer frameHeight;

    @SerializedName("framesDecoded")
    public Integer framesDecoded;

    @SerializedName("framesDropped")
    public Integer framesDropped;

    @SerializedName("framesPerSecond")
    public Double framesPerSecond;

}

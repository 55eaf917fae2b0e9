/*
 * Gson model for outbound audio statistics, with each field bound to its annotated JSON key. The
 * boxed Integer type stays null when that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OutboundAudioStats {

    @SerializedName("packetsSent")
    public Integer packetsSent;

    @SerializedName("retransmittedPacketsSent")
    public Integer retransmittedPacketsSent;

    @SerializedName("bytesSent")
    public Integer bytesSent;

    @SerializedName("retransmittedBytesSent")
    public Integer retransmittedBytesSent;
}

package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The audio part of a call's report to the server (webrtc/callstats.set): packets and bytes, lost
 * and resent ones.
 */
public class CallAudioStats {

    @SerializedName("packets")
    public final Integer packets;

    @SerializedName("packets_lost")
    public final Integer packetsLost;

    @SerializedName("packets_retransmitted")
    public final Integer packetsRetransmitted;

    @SerializedName("bytes")
    public final Integer bytes;

    @SerializedName("bytes_retransmitted")
    public final Integer bytesRetransmitted;

    public CallAudioStats(Integer packets, Integer packetsLost, Integer packetsRetransmitted, Integer bytes, Integer bytesRetransmitted) {
        this.packets = packets;
        this.packetsLost = packetsLost;
        this.packetsRetransmitted = packetsRetransmitted;
        this.bytes = bytes;
        this.bytesRetransmitted = bytesRetransmitted;
    }
}

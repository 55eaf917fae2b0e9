/*
 * Holds one set of transmission statistics: packet, byte, frame-rate and dropped-frame counts,
 * plus a qp average kept as a String, each bound by Gson to the snake_case JSON key in its
 * annotation. The counters are boxed Integers, so an absent value stays null rather than 0, and
 * Gson leaves null fields out when serializing unless configured otherwise.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class NetworkStats3 {

    @SerializedName("qp_average")
    public String qpAverage;

    @SerializedName("packets_sent")
    public Integer packetsSent;

    @SerializedName("packets_lost")
    public Integer packetsLost;

    @SerializedName("retransmitted_packets_sent")
    public Integer retransmittedPacketsSent;

    @SerializedName("bytes_sent")
    public Integer bytesSent;

    @SerializedName("retransmitted_bytes_sent")
    public Integer retransmittedBytesSent;

    @SerializedName("framerate")
    public Integer framerate;

    @SerializedName("frames_dropped")
    public Integer framesDropped;

    /**
     * Stores every argument as given, with no checks, so nulls are accepted.
     */
    public NetworkStats3(String qpAverage, Integer packetsSent, Integer packetsLost, Integer retransmittedPacketsSent, Integer bytesSent, Integer retransmittedBytesSent, Integer framerate, Integer framesDropped) {
        this.qpAverage = qpAverage;
        this.packetsSent = packetsSent;
        this.packetsLost = packetsLost;
        this.retransmittedPacketsSent = retransmittedPacketsSent;
        this.bytesSent = bytesSent;
        this.retransmittedBytesSent = retransmittedBytesSent;
        this.framerate = framerate;
        this.framesDropped = framesDropped;
    }
}

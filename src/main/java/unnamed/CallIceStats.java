package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One peer of a call in its report to the server: the candidate it used (address, port,
 * protocol, type) and its video and audio numbers.
 */
public class CallIceStats {

    @SerializedName("address")
    public final String address;

    @SerializedName("port")
    public final Integer port;

    @SerializedName("protocol")
    public final String protocol;

    @SerializedName("candidate_type")
    public final String candidateType;

    @SerializedName("video")
    public final CallVideoStats video;

    @SerializedName("audio")
    public final CallAudioStats audio;

    public CallIceStats(String address, Integer port, String protocol, String candidateType, CallVideoStats video, CallAudioStats audio) {
        this.address = address;
        this.port = port;
        this.protocol = protocol;
        this.candidateType = candidateType;
        this.video = video;
        this.audio = audio;
    }
}

package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The "peers" of a call's report to the server (webrtc/callstats.set): this phone's side and the
 * watch's side.
 */
public class CallStatsReport {

    @SerializedName("local")
    public CallIceStats localStats;

    @SerializedName("remote")
    public CallIceStats remoteStats;

}

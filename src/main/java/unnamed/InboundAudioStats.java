/*
 * Gson model for inbound audio counters. Each field maps to the JSON key of the same name and
 * stays null when that key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class InboundAudioStats {

    @SerializedName("packetsReceived")
    public Integer packetsReceived;

    @SerializedName("packetsLost")
    public Integer packetsLost;

    @SerializedName("bytesReceived")
    public Integer bytesReceived;

}

package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One end of the candidate pair a call runs on, from its stats.
 */
public class IceCandidateStats {

    @SerializedName("address")
    public String address;

    @SerializedName("port")
    public Integer port;

    @SerializedName("protocol")
    public String protocol;

    @SerializedName("candidateType")
    public String candidateType;

}

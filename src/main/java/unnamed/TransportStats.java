package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A call's transport in its stats: the candidate pair in use, as "RTCIceCandidatePair_<local
 * candidate>_<remote candidate>".
 */
public class TransportStats {

    @SerializedName("selectedCandidatePairId")
    public String selectedCandidatePairId;

}

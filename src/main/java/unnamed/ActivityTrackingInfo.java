package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * The last step count a watch reported.
 */
@Getter
public class ActivityTrackingInfo implements Serializable {
    @SerializedName("steps")
    private int steps;
    @SerializedName("goal")
    private int goal;
    /** seconds since the epoch */
    @SerializedName("timestamp")
    private long timestamp;
    /** the day the steps were counted (yyyyMMdd) */
    @SerializedName("date")
    private String date;
}

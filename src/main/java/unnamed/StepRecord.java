package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One day of a watch's step tracking as the backend reports it: the day (yyyyMMdd), its time
 * stamp and the steps counted.
 */
public class StepRecord {

    @SerializedName("time")
    private long timeStamp;

    @SerializedName("date")
    private String isoDate;

    @SerializedName("step_count")
    private int stepCount;

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getIsoDate() {
        return isoDate;
    }

    public int getStepCount() {
        return stepCount;
    }
}

/*
 * Gson fills the three private fields from the JSON keys date, steps and goal, and Lombok
 * generates their getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * The steps of one day.
 */
@Getter
public class DailyActivity implements Serializable {
    /** yyyy-MM-dd */
    @SerializedName("date")
    private String date;
    @SerializedName("steps")
    private int steps;
    @SerializedName("goal")
    private int goal;
}

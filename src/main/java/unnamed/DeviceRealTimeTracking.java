/*
 * Gson model of a device's real-time tracking settings, with constructors, accessors, equals and
 * toString generated by Lombok. Boxed fields stay null when the JSON omits them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class DeviceRealTimeTracking {

    @SerializedName("real_time_tracking")
    private Boolean enabled;
    @SerializedName("real_time_tracking_frequency")
    private Integer frequency;
    @SerializedName("real_time_tracking_duration")
    private Integer duration;
}

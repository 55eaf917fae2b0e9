package unnamed;

import java.util.HashMap;

/**
 * Analytics event for a watch that could not be linked, with the error that stopped it.
 */
public final class DeviceErrorEvent extends AnalyticsEvent {
    public DeviceErrorEvent(Exception error) {
        this.name = "Device link error";
        this.extras = new HashMap<>();
        this.extras.put("error", String.valueOf(error.getMessage()));
    }
}

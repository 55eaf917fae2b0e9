package unnamed;

import java.util.HashMap;

/**
 * Analytics event for one find-device request, with whether the watch was reached.
 */
public final class FindDeviceEvent extends AnalyticsEvent {
    public FindDeviceEvent(boolean success) {
        this.name = "Find device";
        this.extras = new HashMap<>();
        this.extras.put("success", String.valueOf(success));
    }
}

package unnamed;

import java.util.HashMap;

/**
 * Analytics event for a watch linked to the account, with whether it was a relink of a known
 * watch.
 */
public final class DeviceLinkedEvent extends AnalyticsEvent {
    public DeviceLinkedEvent(boolean relink) {
        this.name = "Device linked";
        this.extras = new HashMap<>();
        this.extras.put("relink", String.valueOf(relink));
    }
}

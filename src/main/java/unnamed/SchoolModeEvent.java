package unnamed;

import java.util.HashMap;

/**
 * Analytics event for school mode turned on or off, with whether it was done from the dashboard.
 */
public final class SchoolModeEvent extends AnalyticsEvent {
    public SchoolModeEvent(boolean fromDashboard, boolean on) {
        this.name = "School mode";
        this.extras = new HashMap<>();
        this.extras.put("dashboard", String.valueOf(fromDashboard));
        this.extras.put("on", String.valueOf(on));
    }
}

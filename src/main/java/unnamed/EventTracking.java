package unnamed;

import java.util.HashMap;

/**
 * Tracks a user action as an analytics event: its name, with the action and label as extras.
 */
public final class EventTracking {

    public static void setEventTrack(String name, String action, String label) {
        AnalyticsEvent event = new BasicAnalyticsEvent();
        event.name = name;
        event.extras = new HashMap<>();
        event.extras.put("action", action);
        event.extras.put("label", label);
        AnalyticsHelper.postAnalyticsTask(event);
    }
}

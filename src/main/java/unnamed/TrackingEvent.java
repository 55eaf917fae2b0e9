package unnamed;

/**
 * Analytics event for real-time tracking turned on or off.
 */
public final class TrackingEvent extends AnalyticsEvent {
    public TrackingEvent(boolean enabled, boolean internal) {
        this.name = "Real Time Tracking";
        this.internal = internal;
        ActionParams params = new ActionParams();
        params.put("Action", enabled ? "On" : "Off");
        this.extras = params;
    }
}

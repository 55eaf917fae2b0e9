/*
 * Internal analytics event named "Step Tracker" with a single extra that records "Enabled" or
 * "Disabled" from the flag.
 */
package unnamed;

public final class StepTrackerEvent extends AnalyticsEvent {
    public StepTrackerEvent(boolean enabled) {
        this.name = "Step Tracker";
        this.internal = true;
        StepTrackerMap extras = new StepTrackerMap();
        extras.put("Step Tracker", enabled ? "Enabled" : "Disabled");
        this.extras = extras;
    }
}

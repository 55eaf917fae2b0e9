/*
 * An AnalyticsEvent subtype that adds no state and passes no constructor arguments.
 */
package unnamed;

public final class MapExpandedEvent extends AnalyticsEvent {
    public MapExpandedEvent() {
        super();
    }
}

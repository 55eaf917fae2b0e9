package unnamed;

public final class MapOptionsFactory extends AnalyticsEvent {
    /**
     * Every call returns a new enabled event named "Map Satellite View" with no details.
     */
    public static EventSpec createSatelliteViewOption() {
        EventSpec eventSpec = new EventSpec();
        eventSpec.name = "Map Satellite View";
        eventSpec.enabled = true;
        eventSpec.details = null;
        return eventSpec;
    }
}

package unnamed;

public final class MapOptionsFactory extends AnalyticsEvent {
    /**
     * Every call returns a new internal event named "Map Satellite View" with no details.
     */
    public static MapOptionsFactory createSatelliteViewOption() {
        MapOptionsFactory eventSpec = new MapOptionsFactory();
        eventSpec.name = "Map Satellite View";
        eventSpec.internal = true;
        eventSpec.extras = null;
        return eventSpec;
    }
}

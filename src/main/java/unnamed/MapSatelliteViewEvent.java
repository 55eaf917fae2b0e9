package unnamed;

public final class MapSatelliteViewEvent extends AnalyticsEvent {
    /**
     * Every call returns a new internal event named "Map Satellite View" with no details.
     */
    public static MapSatelliteViewEvent create() {
        MapSatelliteViewEvent eventSpec = new MapSatelliteViewEvent();
        eventSpec.name = "Map Satellite View";
        eventSpec.internal = true;
        eventSpec.extras = null;
        return eventSpec;
    }
}

package unnamed;

/**
 * AnalyticsEvent subtype with no fields of its own, whose constructor only calls super.
 */
public final class PlaceholderEvent extends AnalyticsEvent {

    public PlaceholderEvent() {
        super();
    }

}

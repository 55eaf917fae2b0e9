package unnamed;

/**
 * Adds nothing to AnalyticsEvent apart from the no-argument constructor.
 */
public final class NoOpHandler extends AnalyticsEvent {
    public NoOpHandler() {
        super();
    }
}

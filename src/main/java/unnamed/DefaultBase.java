package unnamed;

/**
 * A concrete AnalyticsEvent subtype that adds no fields or behaviour.
 */
public final class DefaultBase extends AnalyticsEvent {
}

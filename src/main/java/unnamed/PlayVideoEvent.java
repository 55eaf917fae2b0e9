package unnamed;

/**
 * Adds no members; behaves exactly as AnalyticsEvent under its own type.
 */
public final class PlayVideoEvent extends AnalyticsEvent {
}

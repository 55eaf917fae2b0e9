/*
 * Marker subclass of AnalyticsEvent that declares no members of its own.
 */
package unnamed;

public final class SimpleAnalyticsEvent extends AnalyticsEvent {
}

/*
 * Marker subclass of AnalyticsEvent that declares no members of its own.
 */
package unnamed;

public final class BasicAnalyticsEvent extends AnalyticsEvent {
}

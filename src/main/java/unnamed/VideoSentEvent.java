/*
 * An AnalyticsEvent subtype with no members of its own, so it differs from its parent only by
 * type.
 */
package unnamed;

public final class VideoSentEvent extends AnalyticsEvent {
}

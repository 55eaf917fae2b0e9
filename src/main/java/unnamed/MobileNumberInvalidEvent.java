/*
 * Analytics event type that adds nothing beyond its base class.
 */
package unnamed;

public final class MobileNumberInvalidEvent extends AnalyticsEvent {
}

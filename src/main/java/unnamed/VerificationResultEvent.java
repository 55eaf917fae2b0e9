/*
 * AnalyticsEvent subtype that adds no fields or methods.
 */
package unnamed;

public final class VerificationResultEvent extends AnalyticsEvent {
}

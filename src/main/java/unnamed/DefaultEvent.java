/*
 * An AnalyticsEvent subclass that adds no fields, constructor or methods of its own.
 */
package unnamed;

public final class DefaultEvent extends AnalyticsEvent {
}
